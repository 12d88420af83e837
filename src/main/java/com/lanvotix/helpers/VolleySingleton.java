/*
 * getInstance hands out one shared holder of a RequestQueue, tied to the application context.
 */
package com.lanvotix.helpers;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One request queue for the application. A new application (as each test has) gets a new queue.
 */
public class VolleySingleton {

    private static VolleySingleton instance;
    private final Context context;
    private final RequestQueue queue;

    private VolleySingleton(Context context) {
        this.context = context;
        queue = Volley.newRequestQueue(context);
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        // Using the application context keeps the static instance from holding an activity.
        Context application = context.getApplicationContext();
        // A different application context stops the old queue and builds a new one. Otherwise the
        // same instance is returned.
        if (instance == null || instance.context != application) {
            if (instance != null) instance.queue.stop();
            instance = new VolleySingleton(application);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        queue.add(request);
    }
}
