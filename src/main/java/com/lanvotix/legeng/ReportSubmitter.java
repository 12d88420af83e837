package com.lanvotix.legeng;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class ReportSubmitter {

    interface onDoneListener {
        void onFailure();

        void onSuccess();
    }

    public static void submitReport(FragmentActivity activity, String message, int itemId, onDoneListener listener) {
        RequestQueue queue = Volley.newRequestQueue(activity);
        String url = AppConstants.baseUrl + "api/report";
        Log.v("url", url);
        queue.add(new ReportRequest(Request.Method.POST, url, new ReportResponseListener(listener, activity), new ReportErrorListener(activity, listener), message, itemId, activity));
    }
}
