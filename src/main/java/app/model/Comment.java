package app.model;

/**
 * One comment of a post or product. rating may be null.
 */
public class Comment {

    public String id;
    public String userName;
    public String date;
    public String content;
    public String rating;

    /**
     * The date is kept as the text received, and rating may be null.
     */
    public Comment(String id, String userName, String date, String content, String rating) {
        this.id = id;
        this.userName = userName;
        this.date = date;
        this.content = content;
        this.rating = rating;
    }
}
