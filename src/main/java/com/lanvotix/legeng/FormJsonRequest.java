/*
 * Lets Volley's JsonObjectRequest send a urlencoded form while still parsing a JSON object reply.
 */
package com.lanvotix.legeng;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts a form (application/x-www-form-urlencoded) and reads a JSON object answer, for login and
 * register.
 */
final class FormJsonRequest extends JsonObjectRequest {
    final Map<String, String> form;

    FormJsonRequest(String url, Map<String, String> form, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The parent gets a null JSON body; getBody and getBodyContentType below supply the real
        // body.
        super(Request.Method.POST, url, null, listener, errorListener);
        this.form = form;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public byte[] getBody() {
        return DialogHelper.buildQuery(form).getBytes(StandardCharsets.UTF_8);
    }
}
