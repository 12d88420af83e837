package com.lanvotix.legeng;

import android.util.Log;

/**
 * Logs request errors and notifies no one.
 */
final class LoggingErrorListener implements c.a.a.s.ErrorListener {

    @Override
    public void a(c.a.a.x error)
    {
        Log.e("Volley", "Error");
        error.printStackTrace();
    }

}
