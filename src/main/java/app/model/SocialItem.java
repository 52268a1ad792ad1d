package app.model;

/**
 * A social network icon of the drawer and the link it opens.
 */
public class SocialItem {

    public int iconRes;
    /**
     * SocialClickListener does nothing when this link is empty.
     */
    public String link;

    public SocialItem(int iconRes, String link) {
        this.iconRes = iconRes;
        this.link = link;
    }
}
