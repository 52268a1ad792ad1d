/*
 * Retry action that reloads the page through the activity held by the page response listener.
 */
package com.sytelor.app.soorin.activity;

class PageRetryTask implements Runnable {

    final PageResponseListener parent;

    PageRetryTask(PageResponseListener pageResponseListener) {
        this.parent = pageResponseListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.parent.activity.loadPage();
    }
}
