/*
 * Builds the multipart body for a wallpaper upload from the fragment's state. The picked bitmap
 * becomes a JPEG file part. The title, the rich-text HTML, the selected category id and the stored
 * credentials and token become text fields. Both overrides read the fragment's fields directly, so
 * the fragment must still hold a bitmap and its inflated views when they run.
 */
package com.lanvotix.legeng;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.lanvotix.helpers.MultipartRequest;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

class WallpaperUploadRequest extends MultipartRequest
{

    final sAddWallpaperFragment fragment;

    WallpaperUploadRequest(sAddWallpaperFragment fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, DataPart> getByteData()
    {
        ByteArrayOutputStream imageStream = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting. The bitmap must be non-null, which
        // uploadWallpaper checks before queuing the request.
        fragment.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageStream);
        byte[] imageBytes = imageStream.toByteArray();

        Map<String, DataPart> data = new HashMap<>();
        data.put("image", new DataPart("image" + ".jpg", imageBytes, "image/jpg"));

        return data;
    }

    @Override
    protected Map<String, String> getParams()
    {
        int categoryId;

        int position = fragment.categorySpinner.getSelectedItemPosition();
        // Guards against -1 (nothing selected) and against a spinner with more rows than there are
        // categories. Both cases fall back to category id 0.
        if (position >= 0 && fragment.categories.size() > position)
        {
            Category category = fragment.categories.get(position);
            categoryId = category.id;
        }
        else
        {
            categoryId = 0;
        }

        Map<String, String> params = new HashMap<>();
        params.put("name", fragment.titleField.getText().toString());
        params.put("text", fragment.editor.getHtml());
        // The id is sent as a single decimal string under the array-style key category[], so id 7
        // becomes "7".
        params.put("category[]", categoryId + "");
        params.put("email", ContentLoader.getEmail(fragment.context));
        params.put("password", ContentLoader.getPassword(fragment.context));
        params.put("usertoken", ContentLoader.getUserToken());

        return params;
    }

}
