/*
 * As soon as it is created, finishes itself and every activity below it in the current task with
 * the same affinity.
 */
package com.sytelor.app.soorin.activity;

import android.os.Bundle;

public class FinishAllApp extends BaseDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
