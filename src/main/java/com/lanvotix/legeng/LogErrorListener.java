/*
 * Volley error callback that only writes a fixed "Error" line under the "Volley" tag; the
 * VolleyError itself is neither logged nor printed.
 */
package com.lanvotix.legeng;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LogErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {

        //log error
        Log.e("Volley", "Error");

    }

}
