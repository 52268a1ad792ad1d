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
        Intent intent = new Intent(act, ActivitySimplePage.class);
        intent.putExtra("title", act.getString(R.string.rules_and_reg));
        intent.putExtra("pageId", act.settings.getRulesId());
        act.startActivity(intent);
    }
}
