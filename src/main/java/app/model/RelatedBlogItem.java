package app.model;

/**
 * A post or product of a list. onSale and available are the "special_offer" and "in_stock" texts
 * the adapters compare with "true"; both stay null for a blog post.
 */
public class RelatedBlogItem {

    public boolean woo;
    public String id;
    public String title;
    public String image;
    public String postType;
    /**
     * ProductSingleFragment passes null for price on related products.
     */
    public String price;
    public String regularPrice;
    public String salePrice;
    public String onSale;
    public String available;
    public String date;
    public String humanDiff;

    public RelatedBlogItem(boolean woo, String id, String title, String image, String postType, String price,
                           String regularPrice, String salePrice, String specialOffer, String inStock) {
        this.woo = woo;
        this.id = id;
        this.title = title;
        this.image = image;
        this.postType = postType;
        this.price = price;
        this.regularPrice = regularPrice;
        this.salePrice = salePrice;
        this.onSale = specialOffer;
        this.available = inStock;
    }

    /**
     * date and humanDiff are set only through these setters and stay null otherwise.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setHumanDiff(String humanDiff) {
        this.humanDiff = humanDiff;
    }
}
