package com.lanvotix.legeng;

/**
 * Discards the response body. Used as the success callback for action posts in
 * Wallpaper.postAction.
 */
final class NoOpStringListener implements c.a.a.s.Listener<String> {
    @Override
    public void a(String response) {
    }
}
