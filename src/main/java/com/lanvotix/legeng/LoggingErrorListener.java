/*
 * Handles a failed Volley request only by logging a fixed error tag and printing the stack trace.
 */
package com.lanvotix.legeng;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LoggingErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error)
    {
        Log.e("Volley", "Error");
        error.printStackTrace();
    }

}
