package app.model;

/**
 * One image of a home-page image row, with its link and the text shown over it. textColor is a
 * hex colour without '#', textSize a number in text.
 */
public class ImageItem {

    public String imageUrl;
    public String link;
    public String text;
    public String textColor;
    public String textSize;

    /**
     * Nothing is parsed here; colour and size stay as received.
     */
    public ImageItem(String imageUrl, String link, String text, String textColor, String textSize) {
        this.imageUrl = imageUrl;
        this.link = link;
        this.text = text;
        this.textColor = textColor;
        this.textSize = textSize;
    }
}
