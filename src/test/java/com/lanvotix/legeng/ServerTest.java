/*
 * Shared fixture for Robolectric tests that drive the app's screens against a local
 * WallpaperServer built from the seed directory. The server starts once per test class on a free
 * port, and its base URL is written into AppConstants.baseUrl so the app's requests reach it. Each
 * test then gets a fresh FragmentActivity. The static helpers pump the main looper until a
 * condition holds, because Volley results arrive only when that looper runs. offline() stops the
 * server and restarts it on the same port, so the stored base URL stays valid.
 */
package com.lanvotix.legeng;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.WallpaperServer;

/** Base of the tests that talk to the replacement server on 127.0.0.1; AppConstants.baseUrl points at it. */
public abstract class ServerTest {
    /**
     * Static because the class-level hooks start and stop it, and the static helpers below reach
     * it.
     */
    protected static WallpaperServer server;
    FragmentActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WallpaperServer(Paths.get("stubs/server/seed"));
        // Port 0 takes any free port; baseUrl() then reports the one chosen, and offline() later
        // reuses it.
        server.start(0);
        // Set once before any test of the class runs, so every request the app builds goes to this
        // server.
        AppConstants.baseUrl = server.baseUrl();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Runs the main looper, clock included, until the condition holds or ms pass; tells whether it holds. */
    static boolean idleUntil(BooleanSupplier condition, long ms) {
        // The deadline is wall-clock time, while idleFor advances only the looper's simulated
        // clock, so 10000 ms gives up after ten real seconds however much simulated time passed.
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) return false;
            // Runs due messages and delayed posts across 50 ms of simulated time; the short real
            // sleep after it lets network threads deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps looping until the condition holds or the
                // deadline passes.
                Thread.currentThread().interrupt();
            }
        }
        return true;
    }

    /** Waits for the condition (Volley delivers on the main looper), failing after ten seconds. */
    static void waitFor(BooleanSupplier condition) {
        assertTrue("timed out waiting", idleUntil(condition, 10000));
    }

    /** Waits for the box to be filled and empties it again. */
    static <T> T await(AtomicReference<T> box) {
        waitFor(() -> box.get() != null);
        // getAndSet(null) empties the box, so a later await waits for a fresh value rather than
        // returning this one again.
        return box.getAndSet(null);
    }

    /** Runs the body with the server stopped, then starts it again (from its seed) on the same port. */
    static void offline(Runnable body) throws Exception {
        // Read from the stored URL so the restart binds the same port; a new port would leave
        // AppConstants.baseUrl pointing nowhere.
        int port = URI.create(AppConstants.baseUrl).getPort();
        server.stop();
        try {
            body.run();
        } finally {
            // In finally so a failed assertion inside body still leaves the server running for the
            // tests that follow.
            server.start(port);
        }
    }

    /** The text of the dialog shown last, or null if none. */
    static String dialogText() {
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Assumes the latest dialog is a MaterialDialog and reads the text of its content view.
        return d == null ? null : d.getContentView().getText().toString();
    }

    /** Taps the view viewId of the row at pos, once the row is laid out. */
    static void tap(RecyclerView rv, int pos, int viewId) {
        rv.scrollToPosition(pos);
        // scrollToPosition only requests a layout; the view holder exists only after the looper
        // runs a layout pass, so the click waits for it.
        waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(viewId).performClick();
    }

    /** What the pull-down gesture ends in: the layout shows it refreshes and calls its refresh listener. */
    static void pull(SwipeRefreshLayout layout) {
        try {
            // The refresh listener has no public getter, so it is read from the private field.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            // Shows the spinner before calling the listener, as a real pull does, so code that
            // checks or clears isRefreshing sees the same state.
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes a test failure instead of a silently skipped refresh.
            throw new AssertionError(e);
        }
    }
}
