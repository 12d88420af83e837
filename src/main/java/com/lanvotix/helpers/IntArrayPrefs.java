/*
 * Every operation reads the whole stored string, edits it as a list and writes it all back. Order
 * is the order of the add calls.
 */
package com.lanvotix.helpers;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list of ints kept in the default SharedPreferences under a key, as comma-separated text.
 */
public class IntArrayPrefs {

    public static int[] getArray(String key, Context context) {
        List<String> items = read(key, context);
        int[] values = new int[items.size()];
        for (int i = 0; i < values.length; i++) {
            // Parses every item. Text under the key that this class did not write can throw
            // NumberFormatException.
            values[i] = Integer.parseInt(items.get(i));
        }
        return values;
    }

    public static void add(int value, String key, Context context) {
        List<String> items = read(key, context);
        items.add(String.valueOf(value));
        write(items, key, context);
    }

    public static void removeAt(int index, String key, Context context) {
        List<String> items = read(key, context);
        // Removes by position. An index outside the list throws IndexOutOfBoundsException before
        // anything is written.
        items.remove(index);
        write(items, key, context);
    }

    private static List<String> read(String key, Context context) {
        String saved = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
        // Empty text means an empty list; splitting it would give one empty item. Arrays.asList
        // has a fixed size, so it is copied into an ArrayList that add and removeAt can change.
        return saved.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(saved.split(",")));
    }

    private static void write(List<String> items, String key, Context context) {
        // Example: [3, 7] is stored as "3,7". An empty list is stored as "", which read turns back
        // into an empty list.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, TextUtils.join(",", items)).apply();
    }
}
