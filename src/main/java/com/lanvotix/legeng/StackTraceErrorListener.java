package com.lanvotix.legeng;

final class StackTraceErrorListener implements c.a.a.s.ErrorListener {

    /**
     * This only prints the stack trace, and the user gets no notice.
     */
    @Override
    public void a(c.a.a.x error) {
        error.printStackTrace();
    }

}
