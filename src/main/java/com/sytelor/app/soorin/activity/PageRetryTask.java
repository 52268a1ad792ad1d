package com.sytelor.app.soorin.activity;

/**
 * Retry action that reloads the page.
 */
class PageRetryTask implements Runnable {

    final PageResponseHandler parent;

    PageRetryTask(PageResponseHandler pageResponseHandler) {
        this.parent = pageResponseHandler;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.parent.activity.loadPage();
    }
}
