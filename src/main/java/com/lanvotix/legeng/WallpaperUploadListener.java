package com.lanvotix.legeng;

import android.widget.Toast;

class WallpaperUploadListener implements c.a.a.s.Listener<c.a.a.m>
{
    final sAddWallpaperFragment fragment;

    WallpaperUploadListener (sAddWallpaperFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(c.a.a.m response)
    {
        String resultResponse = new String(response.b);
        System.out.println("Server says: " + resultResponse);
        Toast.makeText(fragment.k(), fragment.a(2131624259), Toast.LENGTH_LONG).show();
        if (fragment.d() != null)
        {
            fragment.d().finish();
        }
    }
}
