package app.model;

import org.json.JSONArray;

/**
 * One variation of a product. attributes holds JSON objects with key and value; onSale is the
 * text compared with "true".
 */
public class VariationItem {

    public String variationId;
    public String regularPrice;
    public String salePrice;
    public JSONArray attributes;
    public String onSale;

    /**
     * variationId is stored with the cart line, and regularPrice is always stored beside the price
     * chosen.
     */
    public VariationItem(String variationId, String regularPrice, String salePrice, JSONArray attributes, String onSale) {
        this.variationId = variationId;
        this.regularPrice = regularPrice;
        this.salePrice = salePrice;
        this.attributes = attributes;
        this.onSale = onSale;
    }
}
