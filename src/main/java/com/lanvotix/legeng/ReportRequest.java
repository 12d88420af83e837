package com.lanvotix.legeng;

import java.util.HashMap;
import java.util.Map;

final class ReportRequest extends c.a.a.a.p {
    final String message;
    final int itemId;

    ReportRequest(int i, String str, c.a.a.s.Listener<String> listener, c.a.a.s.ErrorListener errorListener, String str2, int i2) {
        super(i, str, listener, errorListener);
        this.message = str2;
        this.itemId = i2;
    }

    @Override
    protected Map<String, String> q() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("message", "" + message);
        hashMap.put("itemid", "" + itemId);
        return hashMap;
    }
}
