package com.sytelor.app.soorin.activity;

/**
 * Base of the screens that use the drawer, toolbar and loading/error panels of
 * BaseDrawerActivity.
 */
public class BaseActivity extends BaseDrawerActivity {}
