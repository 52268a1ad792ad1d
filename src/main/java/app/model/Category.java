package app.model;

/**
 * A term shown in a home-page category row.
 */
public class Category {

    public String slug;
    public String id;
    public String title;
    public String imageUrl;

    /**
     * All four values are stored as given, with no check.
     */
    public Category(String slug, String id, String title, String imageUrl) {
        this.slug = slug;
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
    }
}
