/*
 * A Volley POST request whose form body carries the username, name and email given to the
 * constructor; Volley calls getParams when it builds that body.
 */
package com.lanvotix.legeng;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the profile form (username, name, email) for ContentLoader.updateProfile.
 */
final class ProfileRequest extends StringRequest {
    final String username;
    final String name;
    final String email;

    ProfileRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String username, String name, String email) {
        super(Request.Method.POST, url, listener, errorListener);
        this.username = username;
        this.name = name;
        this.email = email;
    }

    @Override
    protected Map<String, String> getParams() {
        // The map is built anew on each call from the final fields, so the posted body always
        // matches the constructor arguments, with one key for each of the three values.
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("name", name);
        params.put("email", email);
        return params;
    }
}
