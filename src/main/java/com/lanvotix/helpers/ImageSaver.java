/*
 * A Glide target for the bitmap Glide delivers. onResourceReady writes the bitmap to filePath and
 * builds a file URI from it. Depending on mode, it then starts a chooser to attach or send the
 * file, and finally reports through onDoneListener. onLoadCleared keeps nothing, because the
 * bitmap is used only inside onResourceReady.
 */
package com.lanvotix.helpers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the loaded bitmap to filePath, as a PNG when its name ends in .png and as a JPEG otherwise;
 * then, by mode, does nothing more, opens the "set as" chooser, or shares the file; then calls
 * onDone. A failed write stops there.
 */
public class ImageSaver extends CustomTarget<Bitmap> {

    /**
     * Values for mode. Any other value saves the file without starting an intent.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_SET_AS = 1;
    public static final int MODE_SHARE = 2;

    private final String filePath;
    private final FragmentActivity activity;
    private final int mode;
    private final onDoneListener listener;

    public ImageSaver(String filePath, FragmentActivity activity, int mode, onDoneListener listener) {
        this.filePath = filePath;
        this.activity = activity;
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        File file = new File(filePath);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting, and PNG, being lossless, ignores it. The
            // extension check ignores case, so .PNG also gives a PNG.
            bitmap.compress(filePath.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed open or write returns before the intents and before onDone, so the listener
            // never hears of it.
            return;
        }
        Uri uri = Uri.fromFile(file);
        if (mode == MODE_SET_AS) {
            // ACTION_ATTACH_DATA is the "set as" action. A chooser with a null title lets the user
            // pick the app each time.
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA).setDataAndType(uri, "image/jpeg").putExtra("mimeType", "image/jpeg");
            activity.startActivity(Intent.createChooser(intent, null));
        } else if (mode == MODE_SHARE) {
            // EXTRA_STREAM passes the file URI to the app the user picks.
            Intent intent = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri);
            activity.startActivity(Intent.createChooser(intent, null));
        }
        // Called right after the chooser starts, not when the other app is done.
        listener.onDone();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    public interface onDoneListener {
        void onDone();
    }
}
