package com.lanvotix.legeng;

/**
 * The "showfeatureimage" value is already stored by PreferenceResponseListener; NewsDetailFragment
 * reads it from there.
 */
class MainPreferenceFallbackListener implements PreferenceHelper.onPreferenceDownloadedListener {

    final MainActivity activity;

    MainPreferenceFallbackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreferenceDownloaded(String value) {

    }
}
