/*
 * Volley error callback that prints the error's stack trace and does nothing else.
 */
package com.lanvotix.legeng;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class StackTraceErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }

}
