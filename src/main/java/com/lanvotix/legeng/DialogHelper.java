/*
 * Static helpers for MaterialDialog messages and one shared progress dialog, plus query-string
 * building, dp conversion, HTML wrapping and drawable tinting. The progress dialog lives in a
 * single static slot, so showProgress and dismissProgress pair up across screens and a second
 * showProgress replaces the first.
 */
package com.lanvotix.legeng;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Map;

/**
 * Dialogs and small view and text helpers that the screens and listeners share.
 */
public class DialogHelper {

    /**
     * Tracks at most one progress dialog; null when none is open.
     */
    static MaterialDialog progress;

    /**
     * Shows a message (e.g. the server's "error" text of a success=false answer) with an OK
     * button. Nothing is shown for an activity that is gone or finishing.
     */
    public static void showError(FragmentActivity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new MaterialDialog.Builder(activity).content(message).positiveText(android.R.string.ok).show();
    }

    /**
     * A request failed and no cached answer could stand in for it.
     */
    public static void showNetworkError(FragmentActivity activity) {
        if (activity != null) {
            // The message is read from resources through the same activity, so the null check has
            // to come first.
            showError(activity, activity.getString(R.string.network_error_message));
        }
    }

    public static void showProgress(FragmentActivity activity) {
        // Closing any earlier dialog first means a dialog still on screen is never lost from the
        // single slot.
        dismissProgress(activity);
        // progress(true, 0) makes the dialog indeterminate, and cancelable(false) stops Back from
        // closing it, so only dismissProgress closes it.
        progress = new MaterialDialog.Builder(activity).content(R.string.please_wait).progress(true, 0).cancelable(false).show();
    }

    /**
     * Closes the dialog of showProgress, if one is open.
     */
    public static void dismissProgress(FragmentActivity activity) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        // The slot is cleared even when the dialog was already hidden, so the next showProgress
        // starts clean.
        progress = null;
    }

    /**
     * For example {search=red sky, id=[4,7]} gives "search=red%20sky&id=%5B4%2C7%5D" (map order).
     */
    public static String buildQuery(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // The separator goes before every pair except the first, so an empty map gives an
            // empty string.
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(Uri.encode(param.getKey())).append('=').append(Uri.encode(param.getValue()));
        }
        return query.toString();
    }

    public static int dp(Context context, int dp) {
        // For example, 10dp at density 1.5 is 15, and 3dp at density 1.5 is 4.5, which rounds to
        // 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Makes a page for WebView.loadDataWithBaseURL from an HTML fragment: device width, images
     * fitted.
     */
    public static String wrapHtml(String body) {
        // The body is placed as is between the body tags, so it must already be markup.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>body{margin:0;font-family:sans-serif;color:rgb(68,68,68)}img{max-width:100vw;height:auto}</style>"
                + "</head><body>" + body + "</body></html>";
    }

    public static void tintDrawable(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }
}
