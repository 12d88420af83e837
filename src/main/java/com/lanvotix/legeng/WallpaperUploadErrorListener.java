package com.lanvotix.legeng;

import java.io.UnsupportedEncodingException;

class WallpaperUploadErrorListener implements c.a.a.s.ErrorListener
{

    final sAddWallpaperFragment fragment;

    WallpaperUploadErrorListener(sAddWallpaperFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(c.a.a.x error)
    {
        DialogHelper.dismissProgress(fragment.d());
        // errors without a server response (e.g. timeouts) carry no body
        byte[] htmlBodyBytes = error.a != null ? error.a.b : null;
        if (htmlBodyBytes != null) {
            try
            {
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
