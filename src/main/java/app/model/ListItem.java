package app.model;

import android.view.View;

/**
 * An entry in a clickable list: the first constructor sets an id and no subtitle, the second sets
 * a subtitle and leaves id at 0.
 */
public class ListItem {

    public String label;
    public View.OnClickListener listener;
    public String subtitle = null;
    public int id;

    public ListItem(String label, int id, View.OnClickListener listener) {
        this.label = label;

        this.id = id;

        this.listener = listener;
    }

    public ListItem(String label, String subtitle, View.OnClickListener listener) {
        this.label = label;
        this.subtitle = subtitle;
        this.listener = listener;
    }
}
