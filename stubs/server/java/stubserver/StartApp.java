package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.legeng.AppConstants;
import com.lanvotix.legeng.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Host driver for the local start, not part of the app: it plays the device's and the user's part under
 * Robolectric. It starts the replacement server on 127.0.0.1 with its seed, points AppConstants.baseUrl at it,
 * launches the manifest's launcher activity, then goes on as a new user would: continue without an account,
 * open the first category (and the first of its children) and the first wallpaper. Each screen's visible texts
 * are printed and a PNG of it is written to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    int screen;
    final StringBuilder report = new StringBuilder();

    @Test
    public void run() throws Exception {
        WallpaperServer server = new WallpaperServer(Paths.get("stubs/server/seed"));
        server.start(0);
        AppConstants.baseUrl = server.baseUrl();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Activity activity = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            activity.findViewById(R.id.skip_login).performClick();
            activity = open(shadowOf(activity).getNextStartedActivity());
            while (!activity.getClass().getSimpleName().equals("SingleWallpaperActivity") && screen < 6) {
                View item = firstClickable(firstList(activity.getWindow().getDecorView()));
                if (item == null) {
                    break;
                }
                item.performClick();
                activity = open(shadowOf(activity).getNextStartedActivity());
            }
        } finally {
            server.stop();
            System.out.println(report);
        }
    }

    /** Starts the screen the intent names, lets it load, then prints its texts and writes its picture. */
    Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        for (int i = 0; i < 120; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        View root = activity.getWindow().getDecorView();
        String name = String.format("%02d-%s", ++screen, type.getSimpleName());
        report.append("== screen ").append(name).append('\n');
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // a first frame, as a screen gets: some views (the zoomable image) only start decoding when drawn
        root.draw(new Canvas(bitmap));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        report.append("   picture: ").append(file).append('\n');
        return activity;
    }

    void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                report.append("   ").append(text).append('\n');
            } else if (hint != null) {
                report.append("   [").append(hint).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The first shown vertical list with items, in layout order. */
    RecyclerView firstList(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getChildCount() > 0
                && ((RecyclerView) view).getLayoutManager().canScrollVertically()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = firstList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The view a finger on the list's first item would click. */
    View firstClickable(View view) {
        if (view == null || view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstClickable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
