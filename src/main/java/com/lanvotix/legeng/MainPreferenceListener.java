/*
 * Callback for a preference download started by MainActivity. It holds the activity but does
 * nothing with the value.
 */
package com.lanvotix.legeng;

/**
 * The "showauthorname" and "showfeatureimage" values are already stored by
 * PreferenceResponseListener; the news screens read them from there.
 */
class MainPreferenceListener implements PreferenceHelper.onPreferenceDownloadedListener {

    final MainActivity activity;

    MainPreferenceListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The value argument is ignored here.
     */
    @Override
    public void onPreferenceDownloaded(String value) {

    }
}
