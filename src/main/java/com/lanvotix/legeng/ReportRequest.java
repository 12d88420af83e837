package com.lanvotix.legeng;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class ReportRequest extends StringRequest {
    final String message;
    final int itemId;

    ReportRequest(int i, String str, Response.Listener<String> listener, Response.ErrorListener errorListener, String str2, int i2) {
        super(i, str, listener, errorListener);
        this.message = str2;
        this.itemId = i2;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("message", "" + message);
        hashMap.put("itemid", "" + itemId);
        return hashMap;
    }
}
