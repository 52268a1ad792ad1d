package app.model;

/**
 * One cart line, filled through the setters from a stored cart entry. The count is kept as text.
 * variationSlug and variationId stay null for a product without variation.
 */
public class CartItem {

    public String productId;
    /**
     * The count is kept as text; AmountClickListener parses it with Integer.parseInt.
     */
    public String quantity;
    public String name;
    public String image;
    public String regularPrice;
    public String salePrice;
    /**
     * These two fields have no setters and are assigned directly.
     */
    public String variationSlug;
    public String variationId;

    public void setItemId(String productId) {
        this.productId = productId;
    }

    public void setCount(String quantity) {
        this.quantity = quantity;
    }

    public void setTitle(String name) {
        this.name = name;
    }

    public void setImageLink(String image) {
        this.image = image;
    }

    public void setRegularPrice(String regularPrice) {
        this.regularPrice = regularPrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }
}
