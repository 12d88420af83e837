package com.lanvotix.legeng;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class ReviewCheckListener implements Response.Listener<String> {
    final FragmentActivity activity;
    final Review.onDownloadedListener listener;

    ReviewCheckListener(FragmentActivity activity, Review.onDownloadedListener downloadedListener) {
        this.activity = activity;
        this.listener = downloadedListener;
    }

    @Override
    public void onResponse(String str) {
        try {
            System.out.println(str);
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getBoolean("success")) {
                if (jSONObject.getBoolean("hasreview")) {
                    System.out.println(jSONObject.toString(2));
                    Review.parse(activity, str, listener);
                } else {
                    listener.onDownloaded(new Review());
                }
            } else {
                DialogHelper.showError(activity, jSONObject.getString("error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
