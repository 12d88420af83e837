/*
 * Holds one wallpaper record built from a server JSON object, together with the network and
 * storage helpers around it. Counter actions such as viewed or downloaded go out as bodiless
 * Volley POSTs through postAction, and favorites live as an int array in IntArrayPrefs, with a
 * server call only when one is added. fetchList either sends a Volley request whose listener
 * objects receive this instance, or reads the ResponseCache through loadCached. parseList and
 * parseOne then turn the text into Wallpaper objects and call the listener. The listener fields
 * hold only the latest callback, so each fetchList or loadById call overwrites the previous one.
 */
package com.lanvotix.legeng;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lanvotix.helpers.IntArrayPrefs;
import com.lanvotix.helpers.ResponseCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class Wallpaper {

    public int id;
    public String name;
    public String text;
    public String imageUrl;
    public String previewUrl;
    public String thumbUrl;
    public String submissionDate;
    public int viewed;
    public int shared;
    public int favorited;
    public int featured;
    public double avgRating;
    public int totalRatings;
    public int width;
    public int height;
    public int size;
    public String type;
    public String author;
    public int authorId;
    public int premium;
    /**
     * SI units, e.g. 2500000 bytes gives 2.5 MB.
     */
    public String getSizeText() {
        return formatBytes(size,true);
    }
    /**
     * Set by fetchList and loadById; only the most recent callback is kept.
     */
    onMultipleDownloadedListener multiListener;
    onDownloadedListener singleListener;
    public Wallpaper(JSONObject json, final Context context) {
        // One try covers every field, so a missing or mistyped key stops parsing there: earlier
        // fields keep their values, later ones stay at 0 or null, and the object is still created.
        try {
            this.id = json.getInt("id");
            this.name = json.getString("name");
            this.text = json.getString("text");
            this.submissionDate = json.getString("submission_date");
            this.viewed = json.getInt("viewed");
            this.shared = json.getInt("shared");
            this.favorited = json.getInt("favorited");
            this.featured = json.getInt("featured");
            this.avgRating = json.getDouble("avgrating");
            this.totalRatings = json.getInt("totalratings");
            this.width = json.getInt("width");
            this.height = json.getInt("height");
            this.size = json.getInt("size");
            this.type = json.getString("type");
            // author and premium are optional and stay null and 0 when absent, while author_id is
            // required.
            if (json.has("author")) {
                this.author = json.getString("author");
            }
            this.authorId = json.getInt("author_id");
            if (json.has("premium")) {
                this.premium = json.getInt("premium");
            }
            // image is a string holding a JSON array of file names, and only the first is used.
            // Example: a.jpg gives uploads/a.jpg, uploads/thumb_a.jpg and uploads/prev_a.jpg under
            // baseUrl. An empty array leaves all three URLs null.
            JSONArray images = new JSONArray(json.getString("image"));
            if (images.length() > 0) {
                this.imageUrl = AppConstants.baseUrl + "uploads/" + images.getString(0);
                this.thumbUrl = AppConstants.baseUrl + "uploads/thumb_" + images.getString(0);
                this.previewUrl = AppConstants.baseUrl + "uploads/prev_" + images.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public String getResolution() {
        // Example: width 1920 and height 1080 give 1920x1080.
        return width + "x" + height;
    }

    public void markDownloaded(Context context) {
        // Example: id 42 posts to api/wallpaper/downloaded/42.
        postAction(context, "downloaded/" + id);

    }

    public void markUsed(Context context) {
        postAction(context, "used/" + id);

    }

    public void markSharedFrom(Activity context) {
        markShared(context, id);
    }

    public static void markShared(Context context, int id) {
        postAction(context, "shared/" + id);
    }

    public void markViewed(Context context) {
        postAction(context, "viewed/" + id);

    }

    public static void postAction(Context context, String action) {
        // A null context sends nothing and reports nothing. Each call makes a new RequestQueue;
        // the POST has no body, the reply is discarded and errors are only printed.
        if (context != null) {
            RequestQueue q = Volley.newRequestQueue(context);
            String url = AppConstants.baseUrl + "api/wallpaper/" + action;
            // method 1: POST
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new NoOpStringListener(),
                    new PrintingErrorListener());
            q.add(stringRequest);
        }
    }

    public static String formatBytes(long bytes, boolean si) {
        // si picks powers of 1000 with k, M, G and so on; otherwise powers of 1024 with Ki, Mi and
        // so on.
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        // exp is the largest power of unit not above bytes. Example: 1536000 with si gives a log
        // ratio of about 2.06, so exp 2, letter M and 1.5 MB; 2048 without si gives exp 1 and 2.0
        // KiB. Values below unit print as whole bytes, e.g. 999 B.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        StringBuilder sb = new StringBuilder();
        sb.append((si ? "kMGTPE" : "KMGTPE").charAt(exp - 1));
        sb.append(si ? "" : "i");
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), sb.toString());
    }

    public static boolean isFavorite(Context context, int id) {
        // Linear scan of the stored ids; an empty array gives false.
        int[] favorites = IntArrayPrefs.getArray("favorites", context);

        for (int i = 0; i < favorites.length; i++) {
            if (favorites[i] == id) return true;
        }
        return false;
    }

    public static void toggleFavorite(Context context, boolean isChecked, int id) {
        // Checking sends the favorite action and appends the id locally. Unchecking only edits
        // local storage, removing the first matching entry, and does nothing when the id is
        // absent.
        if (isChecked) {
            Wallpaper.markFavorite(context, id);
            IntArrayPrefs.add(id, "favorites", context);
        } else {
            int[] favorites = IntArrayPrefs.getArray("favorites", context);
            for (int i = 0; i < favorites.length; i++) {
                if (favorites[i] == id) {
                    IntArrayPrefs.removeAt(i, "favorites", context);
                    return;
                }
            }
        }
    }

    public static void markFavorite(Context context, int id) {
        postAction(context, "favorite/" + id);
    }

    /**
     * Static bridge so other classes can reach the private loadCached.
     */
    static void loadCachedAccess(Wallpaper wallpaper, FragmentActivity activity, String url, onMultipleDownloadedListener listener) {
        wallpaper.loadCached(activity, url, listener);
    }

    public void loadList(final FragmentActivity activity, int start, int limit, Map<String, String> params, boolean getTop, onMultipleDownloadedListener listener) {
        // Normal path: the network is used first, with noCache false.
        fetchList(activity, start, limit, params, getTop, false, listener);
    }

    public void fetchList(final FragmentActivity activity, int start, int limit, Map<String, String> params, boolean getTop, final boolean noCache, onMultipleDownloadedListener listener) {
        multiListener = listener;
        RequestQueue q = Volley.newRequestQueue(activity);
        // Example: start 0, limit 20 and getTop true give api/wallpapers/top/viewed/0/20? followed
        // by the query. The full URL, query included, is the cache key.
        String url = AppConstants.baseUrl + "api/wallpapers/" + (getTop ? "top/viewed/" : "") + start + "/" + limit + "?" + DialogHelper.buildQuery(params);
        Log.e("URL", url + " [" + noCache + "]");
        final ResponseCache cache = new ResponseCache(activity);
        // noCache true skips the network and answers from the cache, or reports a miss.
        if (noCache) {
            loadCached(activity, url, multiListener);
            return;
        }
        StringRequest stringRequest = new StringRequest(url,
                new ListCacheResponseListener(this,cache, url, activity),
                new WallpaperListErrorListener(this,activity, url));
        q.add(stringRequest);
    }

    private void loadCached(final FragmentActivity activity, String url, onMultipleDownloadedListener listener) {
        final ResponseCache cache = new ResponseCache(activity);
        // Looked up by the exact request URL built in fetchList.
        String response = cache.get(url);
        if (response != null) {
            System.out.println("loading cached data: " + response);
            parseList(activity, response, listener, true);
        } else {
            Log.e("URL NOT IN CACHE", url);
            // A miss shows the network error dialog and then calls onCacheMiss; nothing is parsed.
            DialogHelper.showNetworkError(activity);
            listener.onCacheMiss();
        }
    }

    public static void parseList(Context context, String response, onMultipleDownloadedListener listener, boolean fromCache) {
        try {
            System.out.println(response);
            // The reply must be a JSON array; any other text throws, the error is printed and the
            // listener is never called.
            JSONArray json = new JSONArray(response);
            System.out.println(json.toString(2));
            List<Wallpaper> wallpapers = new ArrayList<Wallpaper>();
            for (int i = 0; i < json.length(); i++) {
                JSONObject itemJson = json.getJSONObject(i);
                // Entries with bad fields are still added, because the constructor catches its own
                // errors.
                Wallpaper wallpaper = new Wallpaper(itemJson,context);
                wallpapers.add(wallpaper);
            }
            // fromCache is passed through so callers can tell cached results from fresh ones.
            listener.onLoaded(wallpapers,fromCache);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks for list loads: onLoaded with the parsed list, or onCacheMiss when the cache path
     * finds nothing.
     */
    interface onMultipleDownloadedListener {
        void onLoaded(List<Wallpaper> wallpapers, boolean fromCache);

        void onCacheMiss();
    }




    interface onDownloadedListener {
        void onLoaded(Wallpaper wallpaper);
    }
    public void loadByIds(FragmentActivity activity, int[] ids, onMultipleDownloadedListener listener) {
        // Ids go out as one JSON array string, e.g. 3 and 7 become id=[3,7], in a single request
        // with start 0 and limit 100.
        JSONArray idsJson = new JSONArray();
        for (int i = 0; i < ids.length; i++) {
            idsJson.put(ids[i]);
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", idsJson.toString());
        loadList(activity, 0, 100, params, false, listener);
    }

    // Favorites
    public void loadFavorites(final FragmentActivity activity, onMultipleDownloadedListener listener) {
        int[] ids = IntArrayPrefs.getArray("favorites", activity);
        // With no favorites the listener gets an empty list at once, with fromCache false, and no
        // request is made.
        if (ids.length > 0) {
            loadByIds(activity, ids, listener);
        } else
            listener.onLoaded(new ArrayList<Wallpaper>(), false);
    }

    // Load by id
    public void loadById(final FragmentActivity activity, int id, onDownloadedListener listener) {
        // Overwrites any earlier single-item listener on this instance.
        singleListener = listener;
        RequestQueue q = Volley.newRequestQueue(activity);
        String url = AppConstants.baseUrl + "api/wallpaper/" + id;
        final ResponseCache cache = new ResponseCache(activity);
        Log.e("URL", url);
        // method 0: GET
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new WallpaperResponseListener(this,cache, url, activity),
                new WallpaperErrorListener(this,cache, url, activity));
        q.add(stringRequest);
    }

    public void parseOne(FragmentActivity activity, String response, onDownloadedListener listener) {
        try {
            // The reply must be one JSON object; a parse error is printed and the listener is not
            // called.
            JSONObject json = new JSONObject(response);
            System.out.println(json.toString(2));
            Wallpaper wallpaper = new Wallpaper(json, activity);
            listener.onLoaded(wallpaper);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets no fields; the instance loaders can still be called on such an object.
     */
    public Wallpaper() {
    }
}
