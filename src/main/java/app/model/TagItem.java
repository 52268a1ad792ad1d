package app.model;

/**
 * A tag of a post, with what its archive needs.
 */
public class TagItem {

    public String name;
    public String slug;
    /**
     * The archive receives name, slug and post type; id is not sent to it.
     */
    public String id;
    public String postType;
    /**
     * Picks "product_tag" or "post_tag" in TagClickListener.
     */
    public boolean woo;

    public TagItem(String name, String slug, String id, String postType, boolean woo) {
        this.name = name;
        this.slug = slug;
        this.id = id;
        this.postType = postType;
        this.woo = woo;
    }
}
