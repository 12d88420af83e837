package com.lanvotix.legeng;

import android.graphics.Color;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.lanvotix.helpers.ResponseCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ColorItem {
    public int id;
    public String colorName;
    public String colorCode;

    public ColorItem() {
        colorName = "White";
        colorCode = "ffffff";
    }

    public ColorItem(JSONObject object) {
        try {
            id = object.getInt("id");
            colorName = object.getString("colorname");
            colorCode = object.getString("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    interface onMultipleDownloadedListener {
        void onColorsLoaded(List<ColorItem> list);
    }

    public static void parseColorList(String response, onMultipleDownloadedListener listener) {
        try {
            System.out.println(response);
            JSONArray array = new JSONArray(response);
            System.out.println(array.toString(2));
            List<ColorItem> colorItems = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                colorItems.add(new ColorItem(jsonObject));
            }
            listener.onColorsLoaded(colorItems);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // True when the perceived luminance of the color is at most one half.
    public static boolean isDark(int color) {
        return !((1.0d - ((((((double) Color.red(color)) * 0.299d) + (((double) Color.green(color)) * 0.587d)) + (((double) Color.blue(color)) * 0.114d)) / 255.0d)) < 0.5d);
    }

    public int getColor() {
        return Color.parseColor("#" + colorCode);
    }

    public static void fetchColors(FragmentActivity activity, final onMultipleDownloadedListener listener) {
        fetchColorsWithParams(activity, new HashMap<>(), listener);
    }

    public static void fetchColorsWithParams(FragmentActivity activity, Map<String, String> params, final onMultipleDownloadedListener listener) {
        RequestQueue queue = Volley.newRequestQueue(activity);
        String url = AppConstants.baseUrl + "api/colors/?" + DialogHelper.buildQuery(params);
        Log.e("URL", url);
        final ResponseCache responseCache = new ResponseCache(activity);
        StringRequest request = new StringRequest(url, new MultipleResponseListener(responseCache, url, listener), new MultipleErrorListener(responseCache, url, listener, activity));
        queue.add(request);
    }

    public static int darken(int color) {
        int a = (color >> 24) & 255;
        int r = (color >> 16) & 255;
        int g = (color >> 8) & 255;
        int b = color & 255;
        float amount = 0.8f;
        return (int) ((float) b * amount) | (a << 24) | ((int) ((float) r * amount) << 16) | ((int) ((float) g * amount) << 8);
    }
}
