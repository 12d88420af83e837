/*
 * Handles a failed wallpaper upload by closing the progress dialog and showing a network error on
 * the fragment's activity. It then prints any server response body to standard output as UTF-8
 * text.
 */
package com.lanvotix.legeng;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;

class WallpaperUploadErrorListener implements Response.ErrorListener
{

    final sAddWallpaperFragment fragment;

    WallpaperUploadErrorListener(sAddWallpaperFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        DialogHelper.dismissProgress(fragment.getActivity());
        DialogHelper.showNetworkError(fragment.getActivity());
        // errors without a server response (e.g. timeouts) carry no body
        byte[] htmlBodyBytes = error.networkResponse != null ? error.networkResponse.data : null;
        if (htmlBodyBytes != null) {
            try
            {
                // Every JVM must support UTF-8, so the catch below is not expected to run.
                String serverResponse = new String(htmlBodyBytes, "UTF-8");
                System.out.println(serverResponse);
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
        }
    }

}
