package com.lanvotix.legeng;

import android.util.Log;

final class LogErrorListener implements c.a.a.s.ErrorListener {

    @Override
    public void a(c.a.a.x error) {

        //log error
        Log.e("Volley", "Error");

    }

}
