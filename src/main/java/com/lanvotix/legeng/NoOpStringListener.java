/*
 * Volley success callback that discards the response body; Wallpaper.postAction uses it.
 */
package com.lanvotix.legeng;

import com.android.volley.Response;

final class NoOpStringListener implements Response.Listener<String> {
    @Override
    public void onResponse(String response) {
    }
}
