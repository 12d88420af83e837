/*
 * Caches typefaces by asset name in a static map shared across the process.
 */
package com.lanvotix.helpers;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class UiHelper {

    /**
     * Entries are only ever added, so each font stays loaded for the process's life. Together with
     * synchronized, this means one asset is read only once.
     */
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    /** A typeface from the assets, read once and then kept. */
    public static synchronized Typeface getTypeface(Context context, String assetName) {
        Typeface typeface = typefaces.get(assetName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetName);
            typefaces.put(assetName, typeface);
        }
        return typeface;
    }
}
