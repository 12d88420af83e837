package com.lanvotix.legeng;

final class UserResponseListener implements c.a.a.s.Listener<String> {

    final String key;
    final com.lanvotix.helpers.ResponseCache store;

    final ContentLoader.onUserListener listener;

    UserResponseListener (com.lanvotix.helpers.ResponseCache store, String key, ContentLoader.onUserListener listener) {

        this.store = store;
        this.key = key;

        this.listener = listener;
    }

    @Override
    public void a(String response) {

        // The raw response is cached before parsing, so it is stored even if parsing fails.
        store.put(key, response);

        ContentLoader.parseUser(response, listener);
    }

}
