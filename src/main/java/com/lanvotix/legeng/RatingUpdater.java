/*
 * Reads and posts per-user wallpaper ratings through Volley, adding ContentLoader.credentials to
 * each URL. The three-argument update sends a GET to api/rating/<id> and passes the answer to
 * RatingResponseListener. The four-argument update POSTs a RatingRequest carrying the rating and
 * wallpaper id, and reports to an onDoneListener. parseRating turns a JSON answer into an instance
 * and passes it on.
 */
package com.lanvotix.legeng;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user's star rating of a wallpaper (not the local favourites): read my rating,
 * post a rating. An instance is my rating; a new one without arguments means "none yet".
 */
public class RatingUpdater {

    interface onDoneListener extends ReportSubmitter.onDoneListener {
    }

    interface onDownloadedListener {
        void onDownloaded(RatingUpdater updater);
    }

    /**
     * Set to true only by parseRating, after the rating field was read; an instance made with
     * plain new leaves it false.
     */
    public boolean success;
    public double rating;

    public static void update(FragmentActivity activity, int wallpaperId, onDownloadedListener listener) {
        String url = AppConstants.baseUrl + "api/rating/" + wallpaperId + "?" + ContentLoader.credentials(activity);
        // A new request queue is created for every call; nothing here keeps one between requests.
        Volley.newRequestQueue(activity).add(new StringRequest(url, new RatingResponseListener(activity, listener), new LoggingErrorListener()));
    }

    /**
     * The server keeps one rating per user and wallpaper and updates the average from it.
     */
    public static void update(FragmentActivity activity, int rating, int wallpaperId, onDoneListener listener) {
        String url = AppConstants.baseUrl + "api/rating?" + ContentLoader.credentials(activity);
        Volley.newRequestQueue(activity).add(new RatingRequest(Request.Method.POST, url, new JsonSuccessListener(listener, activity),
                new VolleyErrorListener(activity, listener), rating, wallpaperId));
    }

    static void parseRating(FragmentActivity activity, String response, onDownloadedListener listener) {
        try {
            RatingUpdater updater = new RatingUpdater();
            // Read as a double; if the rating is missing or not numeric, JSONException is thrown,
            // the trace is printed and the listener is never called.
            updater.rating = new JSONObject(response).getDouble("rating");
            updater.success = true;
            listener.onDownloaded(updater);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
