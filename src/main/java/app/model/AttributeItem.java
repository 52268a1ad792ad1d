package app.model;

/**
 * One row of a product's attributes: its name and its value text.
 */
public class AttributeItem {

    public String name;
    public String value;

    /**
     * Both values are kept exactly as given.
     */
    public AttributeItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
