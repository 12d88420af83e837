package com.lanvotix.legeng;

import java.util.HashMap;
import java.util.Map;

final class SearchRequest extends c.a.a.a.p {
    final String text;
    final int placeId;

    SearchRequest(int i, String str, c.a.a.s.Listener<String> listener, c.a.a.s.ErrorListener errorListener, String str2, int i2) {
        super(i, str, listener, errorListener);
        this.text = str2;
        this.placeId = i2;
    }

    @Override
    protected Map<String, String> q() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("text", text);
        hashMap.put("placeid", "" + placeId);
        return hashMap;
    }
}
