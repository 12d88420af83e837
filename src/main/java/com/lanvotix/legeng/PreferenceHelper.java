package com.lanvotix.legeng;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.volley.toolbox.StringRequest;
import com.lanvotix.helpers.VolleySingleton;

public class PreferenceHelper {

    /**
     * Stored as a string under "pref" + key. The commit runs synchronously.
     */
    static void savePreference( String value, String key, Context context ) {
        final SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences( context.getApplicationContext() );
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("pref" + key, value);
        editor.commit();
    }

    /**
     * Uses the application's one request queue. The URL is baseUrl + "api/preference/" + name,
     * for example ".../api/preference/showauthorname". On error the failure is only logged, and
     * the listener is not called.
     */
    static public void fetchPreference( final Context context, final String name, final onPreferenceDownloadedListener listener) {
        String url = AppConstants.baseUrl + "api/preference/" +name;

        // request the preference value from the server
        StringRequest jsonReq = new StringRequest(url,
            new PreferenceResponseListener(name, context, listener),
            new LogErrorListener()
        );
        // Add the request to the RequestQueue.
        VolleySingleton.getInstance(context).addToRequestQueue(jsonReq);
    }

    /**
     * Both prefixes are added, so key "x" is read from "prefpreferencex", while
     * savePreference("v", "x", ...) writes "prefx".
     */
    public static String getPreference(Context context, String key) {
        return readLocalPreference( "preference" + key, context );
    }

    /**
     * Returns "" for a null context or a missing key, never null.
     */
    private static String readLocalPreference( String key, Context context ) {
        if (context != null) {
            final SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences( context.getApplicationContext() );
            return mPrefs.getString("pref" + key, "");
        } else {
            return "";
        }
    }

    interface onPreferenceDownloadedListener {
        void onPreferenceDownloaded( String value );
    }
}
