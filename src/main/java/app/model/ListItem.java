package app.model;

import android.view.View;

/**
 * An entry in a clickable list: the first constructor sets an icon resource and no icon URL, the
 * second sets an icon URL and leaves iconRes at 0.
 */
public class ListItem {

    public String label;
    public View.OnClickListener listener;
    public String iconUrl = null;
    public int iconRes;

    public ListItem(String label, int iconRes, View.OnClickListener listener) {
        this.label = label;

        this.iconRes = iconRes;

        this.listener = listener;
    }

    public ListItem(String label, String iconUrl, View.OnClickListener listener) {
        this.label = label;
        this.iconUrl = iconUrl;
        this.listener = listener;
    }
}
