package com.lanvotix.legeng;

final class EmptyStringListener implements c.a.a.s.Listener<String> {

    /**
     * A successful String response is accepted and discarded.
     */
    @Override
    public void a(String response) {

    }

}
