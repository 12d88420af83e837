package com.lanvotix.legeng;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubserver.WallpaperServer;

/** Base of the tests that talk to the replacement server on 127.0.0.1; AppConstants.baseUrl points at it. */
public abstract class ServerTest {
    protected static WallpaperServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WallpaperServer(Paths.get("stubs/server/seed"));
        server.start(0);
        AppConstants.baseUrl = server.baseUrl();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (Volley delivers there), failing after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}
