/*
 * Models an article from the api/news endpoints and fetches one article or a page of them with
 * Volley as StringRequests, sending errors to ErrorDialogListener. parseList and parse turn a
 * response body into instances and call the listener. The detail screen calls prepare so that bare
 * image names become full upload URLs.
 */
package com.lanvotix.legeng;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A news or blog article (the list, and one article by id).
 */
public class NewsArticle {

    /**
     * Compared against viewType, which comes straight from the JSON.
     */
    public static final int TYPE_HEADLINE = 1;

    interface onDownloadedListener {
        void onDownloaded(NewsArticle item);
    }

    interface onMultipleDownloadedListener {
        void onNewsDownloaded(List<NewsArticle> newsList);
    }

    public int id;
    public String title;
    public String content;
    public String author;
    public String date;
    public int showButton;
    public int highlighted;
    public int viewType;
    public String[] images;

    /**
     * Only id is required: a missing id throws JSONException, while the other fields fall back to
     * an empty string or 0.
     */
    NewsArticle(JSONObject json) throws JSONException {
        id = json.getInt("id");
        title = json.optString("title");
        content = json.optString("content");
        author = json.optString("author");
        date = json.optString("date");
        showButton = json.optInt("showButton");
        highlighted = json.optInt("highlighted");
        viewType = json.optInt("viewType");
        // images stays null when the key is missing or not an array, so callers must check it
        // before use.
        JSONArray list = json.optJSONArray("images");
        if (list != null) {
            images = new String[list.length()];
            for (int i = 0; i < images.length; i++) {
                images[i] = list.getString(i);
            }
        }
    }

    /**
     * Newest first, from start, at most limit; queryParams may hold "search". blogMode picks the
     * blog posts, otherwise the news.
     */
    public static void fetchNews(FragmentActivity activity, int start, int limit, Map<String, String> queryParams, boolean blogMode, onMultipleDownloadedListener listener) {
        // Copies the caller's map so that adding "blog" leaves the original unchanged. A "blog"
        // key the caller passed is overwritten.
        Map<String, String> params = new HashMap<>(queryParams);
        params.put("blog", blogMode ? "1" : "0");
        // For example, start 20, limit 10, search red and blog mode off give api/news/20/10?
        // followed by search=red and blog=0, with the pairs in HashMap order.
        String url = AppConstants.baseUrl + "api/news/" + start + "/" + limit + "?" + DialogHelper.buildQuery(params);
        Volley.newRequestQueue(activity).add(new StringRequest(url, new NewsListResponseListener(listener), new ErrorDialogListener(activity)));
    }

    /**
     * Fetches a single article, with the id in the path.
     */
    public static void loadById(FragmentActivity activity, int id, onDownloadedListener listener) {
        String url = AppConstants.baseUrl + "api/news/" + id;
        Volley.newRequestQueue(activity).add(new StringRequest(url, new NewsResponseListener(listener), new ErrorDialogListener(activity)));
    }

    static void parseList(String response, onMultipleDownloadedListener listener) {
        try {
            // One bad entry throws and drops the whole page: the listener is not called and the
            // trace is only printed.
            JSONArray json = new JSONArray(response);
            List<NewsArticle> items = new ArrayList<>();
            for (int i = 0; i < json.length(); i++) {
                items.add(new NewsArticle(json.getJSONObject(i)));
            }
            listener.onNewsDownloaded(items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The same rule applies to a single article: on any JSONException the listener gets no
     * callback.
     */
    static void parse(String response, onDownloadedListener listener) {
        try {
            listener.onDownloaded(new NewsArticle(new JSONObject(response)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Readies the article for its detail page: an image given as a bare file name becomes its
     * upload URL, as for wallpapers and categories.
     */
    public void prepare(Context context) {
        // The null check sits in the loop condition, so an article without images is left
        // unchanged.
        for (int i = 0; images != null && i < images.length; i++) {
            if (!images[i].contains("://")) {
                images[i] = AppConstants.baseUrl + "uploads/" + images[i];
            }
        }
    }
}
