/*
 * Volley error callback that only prints the stack trace; Wallpaper.postAction pairs it with
 * NoOpStringListener.
 */
package com.lanvotix.legeng;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PrintingErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
