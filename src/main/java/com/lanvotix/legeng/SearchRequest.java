package com.lanvotix.legeng;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class SearchRequest extends StringRequest {
    final String text;
    final int placeId;

    SearchRequest(int i, String str, Response.Listener<String> listener, Response.ErrorListener errorListener, String str2, int i2) {
        super(i, str, listener, errorListener);
        this.text = str2;
        this.placeId = i2;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("text", text);
        hashMap.put("placeid", "" + placeId);
        return hashMap;
    }
}
