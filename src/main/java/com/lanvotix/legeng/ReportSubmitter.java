package com.lanvotix.legeng;

import android.util.Log;

public class ReportSubmitter {

    interface onDoneListener {
        void onFailure();

        void onSuccess();
    }

    public static void submitReport(androidx.fragment.a.k activity, String str, int i, onDoneListener onDoneListener) {
        c.a.a.r newRequestQueue = c.a.a.a.q.a(activity);
        String str2 = AppConstants.baseUrl + "api/report?" + "email" + "=" + ContentLoader.getEmail(activity) + "&" + "password" + "=" + ContentLoader.getPassword(activity) + "&" + "usertoken" + "=" + ContentLoader.getUserToken() + "";
        // The full URL carries the credentials, so only the endpoint is logged.
        Log.v("url", AppConstants.baseUrl + "api/report");
        newRequestQueue.a(new ReportRequest(1, str2, new ReportResponseListener(onDoneListener, activity), new ReportErrorListener(activity, onDoneListener), str, i));
    }
}
