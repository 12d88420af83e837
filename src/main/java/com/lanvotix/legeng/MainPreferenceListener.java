package com.lanvotix.legeng;

/**
 * The "showauthorname" value is already stored by PreferenceResponseListener; the news screens
 * read it from there.
 */
class MainPreferenceListener implements PreferenceHelper.onPreferenceDownloadedListener {

    final MainActivity activity;

    MainPreferenceListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreferenceDownloaded(String value) {

    }
}
