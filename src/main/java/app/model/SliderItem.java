package app.model;

/**
 * One slide of a home-page slider and the link it opens.
 */
public class SliderItem {

    public String imageUrl;
    public String link;

    public SliderItem(String imageUrl, String link) {
        this.imageUrl = imageUrl;
        // The link is kept as given and may be empty.
        this.link = link;
    }
}
