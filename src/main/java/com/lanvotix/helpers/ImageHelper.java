/*
 * loadBitmap either decodes at once in two passes, first the bounds and then the pixels with a
 * sample size, or it parks the request and asks for permission. It parks only a file URI without
 * read permission, in the pending fields. The activity passes its permission result to
 * handlePermissionResult, which takes the parked request once and runs loadBitmap again.
 */
package com.lanvotix.helpers;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a picked image, scaled down by powers of two while it stays at least the given size. A
 * file path needs the storage permission: without it the permission is asked for, null is returned,
 * and handlePermissionResult decodes the image once the permission is granted.
 */
public class ImageHelper {

    static final int PERMISSION_REQUEST = 2;

    private final FragmentActivity activity;
    /**
     * Only one request is parked, so a second call without permission replaces the first.
     */
    private Uri pendingUri;
    private int pendingWidth;
    private int pendingHeight;

    public ImageHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public Bitmap loadBitmap(Uri uri, int width, int height) {
        if ("file".equals(uri.getScheme()) && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            pendingUri = uri;
            pendingWidth = width;
            pendingHeight = height;
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass fills only outWidth and outHeight and allocates no pixels.
            options.inJustDecodeBounds = true;
            decode(uri, options);
            options.inSampleSize = 1;
            // Doubles the sample size while one more halving still leaves both sides at least the
            // target. Example: 4000x3000 toward 1000x700 goes to 2 (2000x1500), then 4 (1000x750),
            // and stops because 4000/8 = 500 < 1000.
            while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height)
                options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            // The URI is opened again for this pass, since the first stream was read and closed.
            return decode(uri, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        // try-with-resources closes the stream after each decode. A URI that cannot be opened
        // throws here, and loadBitmap returns null.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** The bitmap asked for before the permission request, once it is granted; null otherwise. */
    public Bitmap handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST || pendingUri == null || grantResults.length == 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED) return null;
        Uri uri = pendingUri;
        // Cleared before reloading, so a repeated result decodes nothing. If the permission is
        // still missing, loadBitmap parks the request again.
        pendingUri = null;
        return loadBitmap(uri, pendingWidth, pendingHeight);
    }
}
