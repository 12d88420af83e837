package com.lanvotix.legeng;

import android.util.Log;

final class VolleyErrorLogger implements c.a.a.s.ErrorListener {
    @Override
    public void a(c.a.a.x error) {
        Log.e("Volley", "Error");
        error.printStackTrace();
    }
}
