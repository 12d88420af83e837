package com.lanvotix.legeng;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class ReportRequest extends StringRequest {
    final String message;
    final int itemId;
    final Context context;

    ReportRequest(int i, String str, Response.Listener<String> listener, Response.ErrorListener errorListener, String str2, int i2, Context context) {
        super(i, str, listener, errorListener);
        this.message = str2;
        this.itemId = i2;
        this.context = context;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("message", "" + message);
        hashMap.put("itemid", "" + itemId);
        hashMap.put("email", ContentLoader.getEmail(context));
        hashMap.put("password", ContentLoader.getPassword(context));
        hashMap.put("usertoken", ContentLoader.getUserToken());
        return hashMap;
    }
}
