/*
 * Loads wallpaper comments with Volley and turns JSON into Review objects. loadForWallpaper asks
 * for the first five comments through loadPage. loadPage builds a URL from the place id, offset
 * and limit, and gives a ResponseCache to both the success and error listeners. loadMine sends a
 * request with credentials for the user's own comment. parseList and parse build instances from a
 * JSON array or a single object.
 */
package com.lanvotix.legeng;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanvotix.helpers.ResponseCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A comment on a wallpaper: the list is paged and cached by URL; "mine" is the signed-in user's
 * own comment. A new one without arguments means "no comment of mine".
 */
public class Review {

    interface onMultipleDownloadedListener {
        void onReviewsLoaded(List<Review> list);
    }

    interface onDownloadedListener {
        void onDownloaded(Review review);
    }

    interface onDoneListener extends ReportSubmitter.onDoneListener {
    }

    /**
     * Only parse sets this to true; the no-argument constructor and the instances built by
     * parseList leave it false.
     */
    public boolean hasReview;
    public String title;
    public String body;
    public String text;

    Review() {
    }

    /**
     * optString gives an empty string rather than throwing when a field is missing, so an object
     * with only some fields still builds.
     */
    Review(JSONObject json) {
        title = json.optString("title");
        body = json.optString("body");
        text = json.optString("text");
    }

    public static void loadForWallpaper(FragmentActivity activity, int wallpaperId, onMultipleDownloadedListener listener) {
        // Asks for the first page, offset 0, of at most five comments; the numeric id becomes the
        // path segment, so id 42 gives api/reviews/42/0/5.
        loadPage(activity, 0, 5, "" + wallpaperId, listener);
    }

    /**
     * Newest first. Offline, the last answer for the same URL stands in.
     */
    public static void loadPage(FragmentActivity activity, int offset, int limit, String placeId, onMultipleDownloadedListener listener) {
        // Unlike loadMine, this URL carries no credentials; the full URL is also the cache key
        // passed to both listeners.
        String url = AppConstants.baseUrl + "api/reviews/" + placeId + "/" + offset + "/" + limit;
        ResponseCache cache = new ResponseCache(activity);
        Volley.newRequestQueue(activity).add(new StringRequest(url, new ReviewCacheListener(cache, url, listener),
                new ReviewErrorListener(cache, url, listener, activity)));
    }

    public static void loadMine(FragmentActivity activity, int placeId, onDownloadedListener listener) {
        String url = AppConstants.baseUrl + "api/review/" + placeId + "?" + ContentLoader.credentials(activity);
        Volley.newRequestQueue(activity).add(new StringRequest(url, new ReviewCheckListener(activity, listener), new StackTraceErrorListener()));
    }

    static void parseList(String response, onMultipleDownloadedListener listener) {
        try {
            JSONArray json = new JSONArray(response);
            List<Review> reviews = new ArrayList<>();
            // Builds one Review per array element, in server order; an empty array yields an empty
            // list, which is still delivered.
            for (int i = 0; i < json.length(); i++) {
                reviews.add(new Review(json.getJSONObject(i)));
            }
            listener.onReviewsLoaded(reviews);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    static void parse(FragmentActivity activity, String response, onDownloadedListener listener) {
        try {
            Review review = new Review(new JSONObject(response));
            // Any answer that parses as an object counts as the user's own comment, even if all
            // its fields come out empty.
            review.hasReview = true;
            listener.onDownloaded(review);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
