package com.lanvotix.legeng;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;

final class LogErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {

        //log error
        Log.e("Volley", "Error");

    }

}
