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
    public void onResponse(String response) {
        try {
            System.out.println(response);
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("success")) {
                if (json.getBoolean("hasreview")) {
                    System.out.println(json.toString(2));
                    Review.parse(activity, response, listener);
                } else {
                    listener.onDownloaded(new Review());
                }
            } else {
                DialogHelper.showError(activity, json.getString("error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
