/*
 * Volley string-response callback that ignores the returned body.
 */
package com.lanvotix.legeng;

import com.android.volley.Response;

final class EmptyStringListener implements Response.Listener<String> {

    @Override
    public void onResponse(String response) {

    }

}
