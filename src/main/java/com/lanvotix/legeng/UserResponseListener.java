/*
 * Volley string callback that stores the raw user reply in the ResponseCache under the given key,
 * then hands the same text and the listener to ContentLoader.parse.
 */
package com.lanvotix.legeng;

import com.android.volley.Response;

final class UserResponseListener implements Response.Listener<String> {

    final String key;
    final com.lanvotix.helpers.ResponseCache store;

    final ContentLoader.onUserListener listener;

    UserResponseListener (com.lanvotix.helpers.ResponseCache store, String key, ContentLoader.onUserListener listener) {

        this.store = store;
        this.key = key;

        this.listener = listener;
    }

    @Override
    public void onResponse(String response) {

        store.put(key, response);

        ContentLoader.parse(response, listener);
    }

}
