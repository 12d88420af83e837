/*
 * Models a category read from a JSON object and fetches category lists from the server's
 * api/categories endpoint with Volley. requestCategories builds the url; on success
 * CategoriesResponseListener caches and parses the reply, and on failure CategoriesErrorListener
 * replays the cached copy. Both paths end in parseCategories, which turns a JSON array into
 * Category objects for the listener. findCategoryName reuses an unfiltered search and picks a name
 * by id.
 */
package com.lanvotix.legeng;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lanvotix.helpers.ResponseCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class Category {

    interface onCategoriesDownloadedListener {
        void onCategoriesLoaded(List<Category> items);
        void onCategoriesError();
    }

    interface onNameFoundListener {
        void onNameFound(String name);
    }

    public int id;
    public int parentId;
    public boolean isCategoryGroup;
    public String name;
    public String icon;
    public String description;
    public String imageUrl;

    /**
     * A missing or mistyped field stops parsing at that point and leaves the later fields at their
     * defaults, because the exception is only printed.
     */
    public Category(final JSONObject data) {
        try {
            id = data.getInt("id");
            parentId = data.getInt("parent");
            isCategoryGroup = data.getInt("is_category_group") == 1;
            name = data.getString("name");
            icon = data.getString("icon");
            description = data.getString("description");
            // Set first as if "image" were a plain file name, e.g. "a.png" gives baseUrl +
            // "uploads/a.png"; if it is not JSON array text, the next parse throws and this value
            // is kept.
            imageUrl = AppConstants.baseUrl + "uploads/" + data.getString("image");

            // "image" may also hold a JSON array of file names; the first one wins
            JSONArray images = new JSONArray(data.getString("image"));
            // An empty array keeps the url built from the raw string.
            if (images.length() > 0) {
                imageUrl = AppConstants.baseUrl + "uploads/" + images.getString(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadCategoriesBySearch(final Context context, String search, final onCategoriesDownloadedListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("search", search);
        requestCategories(context, params, listener);
    }

    /**
     * Each call creates a new Volley queue and a new ResponseCache; the full url, query included,
     * is the cache key.
     */
    public static void requestCategories(final Context context, final Map<String, String> params, final onCategoriesDownloadedListener listener) {

        final RequestQueue queue = Volley.newRequestQueue(context);
        final String url = AppConstants.baseUrl + "api/categories?" + DialogHelper.buildQuery(params);
        Log.e("URL", url);
        final ResponseCache cache = new ResponseCache(context);
        StringRequest stringRequest = new StringRequest(url, new CategoriesResponseListener(cache, url, listener),
                new CategoriesErrorListener(cache, url, listener));

        queue.add(stringRequest);

    }

    /**
     * Shared by the live and cached paths; one element that is not an object throws JSONException,
     * which drops the whole list in favour of onCategoriesError.
     */
    public static void parseCategories(final String response, final onCategoriesDownloadedListener listener) {
        try {
            // A reply that is not a JSON array is reported as an error.
            JSONArray data = new JSONArray(response);
            System.out.println(data.toString(2));
            List<Category> items = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                items.add(new Category(item));
            }
            listener.onCategoriesLoaded(items);

        } catch (JSONException e) {
            e.printStackTrace();
            listener.onCategoriesError();
        }
    }

    /**
     * Searches with an empty string and lets CategoryNameListener report the name whose id
     * matches; nothing is reported on no match or on error.
     */
    public static void findCategoryName(final Context context, final int id, final onNameFoundListener listener) {
        Category.loadCategoriesBySearch(context, "", new CategoryNameListener(id, listener));
    }

}
