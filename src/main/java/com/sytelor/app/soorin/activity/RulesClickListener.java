package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.soorin.demo.R;

class RulesClickListener implements View.OnClickListener
{
    final LoginActivity act;

    RulesClickListener(LoginActivity act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        Intent aboutMe = new Intent(act, ActivitySimplePage.class);
        aboutMe.putExtra("title", act.getString(R.string.rules_and_reg));
        aboutMe.putExtra("pageId", act.settings.getRulesId());
        act.startActivity(aboutMe);
    }
}
