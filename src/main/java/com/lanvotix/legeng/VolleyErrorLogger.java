/*
 * Logs any failed Volley request under the tag Volley and prints the error's stack trace, without
 * showing the user anything.
 */
package com.lanvotix.legeng;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class VolleyErrorLogger implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Volley", "Error");
        error.printStackTrace();
    }
}
