package com.lanvotix.legeng;

import org.json.JSONException;
import org.json.JSONObject;

final class ReviewCheckListener implements c.a.a.s.Listener<String> {
    final androidx.fragment.a.k activity;
    final Review.onDownloadedListener listener;

    ReviewCheckListener(androidx.fragment.a.k activity, Review.onDownloadedListener downloadedListener) {
        this.activity = activity;
        this.listener = downloadedListener;
    }

    @Override
    public void a(String str) {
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
