package com.lanvotix.legeng;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;

/**
 * Logs request errors and notifies no one.
 */
final class LoggingErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error)
    {
        Log.e("Volley", "Error");
        error.printStackTrace();
    }

}
