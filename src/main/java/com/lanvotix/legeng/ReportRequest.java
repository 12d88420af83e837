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

    ReportRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String message, int itemId, Context context) {
        super(method, url, listener, errorListener);
        this.message = message;
        this.itemId = itemId;
        this.context = context;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("message", "" + message);
        params.put("itemid", "" + itemId);
        params.put("email", ContentLoader.getEmail(context));
        params.put("password", ContentLoader.getPassword(context));
        params.put("usertoken", ContentLoader.getUserToken());
        return params;
    }
}
