package com.lanvotix.legeng;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class SearchRequest extends StringRequest {
    final String text;
    final int placeId;

    SearchRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String text, int placeId) {
        super(method, url, listener, errorListener);
        this.text = text;
        this.placeId = placeId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("text", text);
        params.put("placeid", "" + placeId);
        return params;
    }
}
