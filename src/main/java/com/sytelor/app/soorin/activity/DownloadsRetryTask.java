/*
 * Retry action that reloads the downloads list through the activity held by its response handler.
 */
package com.sytelor.app.soorin.activity;

class DownloadsRetryTask implements Runnable {
    final DownloadsResponseHandler parent;

    DownloadsRetryTask(DownloadsResponseHandler downloadsResponseHandler) {
        this.parent = downloadsResponseHandler;
    }

    @Override
    public void run() {
        this.parent.activity.loadDownloads();
    }
}
