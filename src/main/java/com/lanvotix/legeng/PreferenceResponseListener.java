/*
 * Volley string callback for a preference download. It saves the body through PreferenceHelper
 * under "preference" plus the key, so key "info" becomes "preferenceinfo", then passes the same
 * body to the listener.
 */
package com.lanvotix.legeng;

import android.content.Context;

import com.android.volley.Response;

final class PreferenceResponseListener implements Response.Listener<String> {

    final PreferenceHelper.onPreferenceDownloadedListener listener;
    final Context context;
    final String key;

    PreferenceResponseListener (String key, Context context, PreferenceHelper.onPreferenceDownloadedListener listener) {

        this.key = key;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onResponse(String response) {

        PreferenceHelper.savePreference(response, "preference" + key, context);

        listener.onPreferenceDownloaded(response);
    }

}
