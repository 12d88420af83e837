/*
 * Volley string request that carries a rating and a place id as form parameters. For POST or PUT
 * requests Volley calls getParams to build the body, so both values are sent as decimal strings
 * under "rating" and "placeid"; for example, rating 4 becomes "4".
 */
package com.lanvotix.legeng;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class RatingRequest extends StringRequest {

    final int rating;
    final int placeId;

    RatingRequest(final int method, final String url, final Response.Listener<String> listener, final Response.ErrorListener error, final int rating, final int placeId) {
        super(method, url, listener, error);
        this.rating = rating;
        this.placeId = placeId;
    }

    @Override
    protected Map<String, String> getParams() {
        final Map<String, String> params = new HashMap<>();
        params.put("rating", rating + "");
        params.put("placeid", placeId + "");
        return params;
    }

}
