package com.lanvotix.legeng;

/**
 * Only prints request failures. The caller gets no error callback.
 */
final class PrintingErrorListener implements c.a.a.s.ErrorListener {
    @Override
    public void a(c.a.a.x error) {
        error.printStackTrace();
    }
}
