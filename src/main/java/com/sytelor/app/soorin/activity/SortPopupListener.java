/*
 * Shows the listing screen's sort menu anchored to the sort row, with the current sort order
 * checked. Item clicks go to a SortMenuItemListener built with this listener.
 */
package com.sytelor.app.soorin.activity;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.sytelor.app.soorin.demo.R;

class SortPopupListener implements View.OnClickListener {

    final ListingActivity activity;

    SortPopupListener(ListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popup = new PopupMenu(activity, activity.findViewById(R.id.sort_ll)); //Creating the instance of PopupMenu
        popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu()); //Inflating the Popup using xml file
        // Without isWoo only the first two entries stay visible; the entries at indexes 2 and 3,
        // which the switch below maps to cheap and expensive, are hidden.
        if(!activity.isWoo){
            popup.getMenu().getItem(2).setVisible(false);
            popup.getMenu().getItem(3).setVisible(false);
        }
        // Group 0 is made checkable and exclusive, so checking one item unchecks the others.
        popup.getMenu().setGroupCheckable(0, true, true);
        MenuItem menuItem;
        // The default label sits before date_desc and falls into it, so any unknown order checks
        // item 0; e.g. expensive checks item 3.
        switch (activity.sortOrder) {
            default:
            case "date_desc":
                menuItem = popup.getMenu().getItem(0);
                break;
            case "date_asc":
                menuItem = popup.getMenu().getItem(1);
                break;
            case "cheap":
                menuItem = popup.getMenu().getItem(2);
                break;
            case "expensive":
                menuItem = popup.getMenu().getItem(3);
                break;
        }
        menuItem.setChecked(true);
        popup.setOnMenuItemClickListener(new SortMenuItemListener(this));
        //showing popup menu
        popup.show();
        popup.show();
    }
}
