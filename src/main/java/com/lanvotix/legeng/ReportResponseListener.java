package com.lanvotix.legeng;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class ReportResponseListener implements Response.Listener<String> {
    final ReportSubmitter.onDoneListener listener;
    final FragmentActivity activity;

    ReportResponseListener(ReportSubmitter.onDoneListener doneListener, FragmentActivity activity) {
        this.listener = doneListener;
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            System.out.println(response);
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("success")) {
                System.out.println(json.toString(2));
                listener.onSuccess();
            } else {
                DialogHelper.showError(activity, json.getString("error"));
                listener.onFailure();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onFailure();
        }
    }
}
