/*
 * Handles the sort popup menu: each of the four known items stores its sort key on the listing
 * activity and reruns the search by clicking the search button. ListingPostsRequest later sends
 * that key as the sort parameter.
 */
package com.sytelor.app.soorin.activity;

import android.view.MenuItem;

import com.sytelor.app.soorin.demo.R;

class SortMenuItemListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {

    final SortPopupListener menu;

    SortMenuItemListener(SortPopupListener menu) {
        this.menu = menu;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any item, even one outside the switch, is marked checked and reported handled, but only
        // the four cases change the sort.
        item.setChecked(true);
        switch (item.getItemId()) {
            case R.id.date_sort_asc:
                menu.activity.sortOrder = "date_asc";
                menu.activity.searchBtn.callOnClick();
                break;
            case R.id.date_sort_desc:
                menu.activity.sortOrder = "date_desc";
                menu.activity.searchBtn.callOnClick();
                break;
            case R.id.cheap_sort:
                menu.activity.sortOrder = "cheap";
                menu.activity.searchBtn.callOnClick();
                break;
            case R.id.expensive_sort:
                menu.activity.sortOrder = "expensive";
                menu.activity.searchBtn.callOnClick();
                break;
        }
        return true;
    }
}
