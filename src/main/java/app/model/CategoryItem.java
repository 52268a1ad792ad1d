package app.model;

import org.json.JSONArray;

/**
 * A category of the category lists and filters. children holds the sub-categories as JSON, or
 * null. filterValue is the value a filter selection holds, which is the slug.
 */
public class CategoryItem {

    public String title;
    public String slug;
    public String id;
    public String imageUrl;
    public JSONArray children;
    public String count;
    /**
     * Set from the slug in the constructor; changing the slug later does not change it.
     */
    public String filterValue;

    public CategoryItem(String title, String slug, String id, String imageUrl, JSONArray children, String count) {
        this.title = title;
        this.slug = slug;
        this.id = id;
        this.imageUrl = imageUrl;
        this.children = children;
        this.count = count;
        this.filterValue = slug;
    }
}
