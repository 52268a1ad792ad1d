package app.model;

/**
 * One line of an order.
 */
public class OrderItem {

    /**
     * All values stay text, including quantity and price.
     */
    public String name;
    public String quantity;
    public String price;
    public String image;
}
