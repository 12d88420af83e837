package com.lanvotix.legeng;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class ReportSubmitter {

    interface onDoneListener {
        void onFailure();

        void onSuccess();
    }

    public static void submitReport(FragmentActivity activity, String str, int i, onDoneListener onDoneListener) {
        RequestQueue newRequestQueue = Volley.newRequestQueue(activity);
        String str2 = AppConstants.baseUrl + "api/report";
        Log.v("url", AppConstants.baseUrl + "api/report");
        newRequestQueue.add(new ReportRequest(1, str2, new ReportResponseListener(onDoneListener, activity), new ReportErrorListener(activity, onDoneListener), str, i, activity));
    }
}
