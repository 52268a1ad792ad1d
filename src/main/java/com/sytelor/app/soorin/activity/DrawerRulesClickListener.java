/*
 * Opens ActivitySimplePage for the rules page, passing the localized rules title and the page id
 * from the activity's settings.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.soorin.demo.R;

class DrawerRulesClickListener implements View.OnClickListener {
    final BaseDrawerActivity activity;

    DrawerRulesClickListener(BaseDrawerActivity baseDrawerActivity) {
        this.activity = baseDrawerActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ActivitySimplePage.class);
        intent.putExtra("title", this.activity.getString(R.string.rules_and_reg));
        // The page id is read at click time, so a changed setting applies on the next click.
        intent.putExtra("pageId", this.activity.settings.getRulesId());
        this.activity.startActivity(intent);
    }
}
