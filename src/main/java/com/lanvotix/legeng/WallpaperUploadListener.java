/*
 * Handles a successful wallpaper upload by printing the server's reply, showing a long toast from
 * a string resource and closing the hosting activity.
 */
package com.lanvotix.legeng;

import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

class WallpaperUploadListener implements Response.Listener<NetworkResponse>
{
    final sAddWallpaperFragment fragment;

    WallpaperUploadListener (sAddWallpaperFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(NetworkResponse response)
    {
        String resultResponse = new String(response.data);
        System.out.println("Server says: " + resultResponse);
        Toast.makeText(fragment.getContext(), fragment.getString(2131624259), Toast.LENGTH_LONG).show();
        // The fragment may already be detached when the response arrives. In that case getActivity
        // returns null and nothing is finished.
        if (fragment.getActivity() != null)
        {
            fragment.getActivity().finish();
        }
    }
}
