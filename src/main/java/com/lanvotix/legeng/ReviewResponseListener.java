package com.lanvotix.legeng;

import org.json.JSONException;
import org.json.JSONObject;

final class ReviewResponseListener implements c.a.a.s.Listener<String> {
    final Review.onDoneListener listener;
    final androidx.fragment.a.k activity;

    ReviewResponseListener(Review.onDoneListener doneListener, androidx.fragment.a.k activity) {
        this.listener = doneListener;
        this.activity = activity;
    }

    @Override
    public void a(String str) {
        try {
            System.out.println(str);
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getBoolean("success")) {
                System.out.println(jSONObject.toString(2));
                listener.onSuccess();
            } else {
                DialogHelper.showError(activity, jSONObject.getString("error"));
                listener.onFailure();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onFailure();
        }
    }
}
