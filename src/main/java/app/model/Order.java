package app.model;

import org.json.JSONArray;

/**
 * One order of the user. items holds its lines as JSON objects with name, count, price and image;
 * downloadable is "true" when the order has files to download.
 */
public class Order {

    public String id;
    public String name;
    public String price;
    public String status;
    /**
     * This is text, not a boolean; only "true" marks files to download.
     */
    public String downloadable;
    public JSONArray items;
}
