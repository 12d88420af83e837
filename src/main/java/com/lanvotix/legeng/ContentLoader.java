/*
 * Keeps the signed-in account in the "login" shared preferences and in a static userToken, and
 * sends the account requests with Volley. A login posts a form and ends, through
 * LoginResponseListener and LoginForwardListener, in saveLogin. Later calls rebuild the
 * credentials query from the saved values. getEmail must run before getUserToken, since getEmail
 * is what reloads the token from the preferences. Each request creates a new request queue from
 * the activity.
 */
package com.lanvotix.legeng;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanvotix.helpers.ResponseCache;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The account: the saved sign-in (email, password, user token) and the server calls for login,
 * registration and the profile. An instance is the user as api/user describes it.
 */
public class ContentLoader {

    interface onLoginListener {
        void onLogin(String email, int id);
    }

    interface onUserListener {
        void onUserLoaded(ContentLoader user);
    }

    /**
     * Adds nothing to ReportSubmitter.onDoneListener, so updateProfile can hand the listener to
     * the report response and error listeners.
     */
    interface onDoneListener extends ReportSubmitter.onDoneListener {
    }

    /**
     * Set from the login answer; saved with the login and read back with the email.
     */
    static String userToken = "";

    /**
     * The only field read from api/user; parse fills it from the "username" key.
     */
    public String name;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    /**
     * Saves the current static userToken next to the credentials, so the token must already be set
     * from the login answer when this runs.
     */
    public static void saveLogin(Context context, String email, String password, int id) {
        prefs(context).edit().putString("email", email).putString("password", password).putInt("id", id)
                .putString("usertoken", userToken).apply();
    }

    /**
     * Also loads the saved user token: getUserToken has no context, and its callers ask for the
     * email first.
     */
    public static String getEmail(Context context) {
        userToken = prefs(context).getString("usertoken", "");
        // Returns an empty string when nothing is saved, which isLoggedIn treats as signed out.
        return prefs(context).getString("email", "");
    }

    public static String getPassword(Context context) {
        return prefs(context).getString("password", "");
    }

    public static String getUserToken() {
        return userToken;
    }

    static String credentials(Context context) {
        return "email=" + Uri.encode(getEmail(context)) + "&password=" + Uri.encode(getPassword(context))
                + "&usertoken=" + Uri.encode(getUserToken());
    }

    /**
     * Every check reads the saved email again, which also reloads userToken as a side effect.
     */
    public static boolean isLoggedIn(Context context) {
        return !getEmail(context).isEmpty();
    }

    /**
     * Same test as isLoggedIn under another name.
     */
    public static boolean checkLogin(Context context) {
        return isLoggedIn(context);
    }

    public static boolean canOpenProfile(Context context) {
        return isLoggedIn(context);
    }

    /**
     * False once a fragment has left its activity (null), or without a login.
     */
    public static boolean canLoad(FragmentActivity activity) {
        return activity != null && isLoggedIn(activity);
    }

    public static boolean isOnline(FragmentActivity activity) {
        // getActiveNetworkInfo returns null when there is no active network, and that counts as
        // offline.
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * The drawer's sign-out entry: forgets the saved login.
     */
    public static void logout(Context context) {
        // Clearing removes email, password, id and the saved token together. The static copy is
        // reset as well because getUserToken never reads the preferences.
        prefs(context).edit().clear().apply();
        userToken = "";
        // NEW_TASK with CLEAR_TASK starts the splash screen in a fresh task and removes the old
        // one, so Back cannot return to signed-in screens.
        context.startActivity(new Intent(context, SplashScreenActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * The login is saved (LoginForwardListener) before the listener runs. A refused login shows
     * the server's error and saves nothing.
     */
    public static void login(FragmentActivity activity, String email, String password, onLoginListener listener) {
        // The form goes in the POST body through FormJsonRequest, not in the URL.
        Map<String, String> form = new HashMap<>();
        form.put("email", email);
        form.put("password", password);
        Volley.newRequestQueue(activity).add(new FormJsonRequest(AppConstants.baseUrl + "api/login", form,
                new LoginResponseListener(new LoginForwardListener(activity, password, listener), activity),
                new ErrorDialogListener(activity)));
    }

    /**
     * The three fields go to api/register as typed. SignUpResponseListener receives the email and
     * password along with the answer.
     */
    public static void register(FragmentActivity activity, String email, String password, String confirm, onLoginListener listener) {
        Map<String, String> form = new HashMap<>();
        form.put("email", email);
        form.put("password", password);
        form.put("confirm", confirm);
        Volley.newRequestQueue(activity).add(new FormJsonRequest(AppConstants.baseUrl + "api/register", form,
                new SignUpResponseListener(activity, email, password, listener), new RegisterErrorListener(activity)));
    }

    /**
     * The signed-in user, cached by URL: offline, the last answer stands in.
     */
    public static void loadUser(FragmentActivity activity, onUserListener listener) {
        // A new ResponseCache is made from the activity on every call. The same instance and URL
        // go to both listeners, so a stored answer is found under the exact request URL.
        String url = AppConstants.baseUrl + "api/user?" + credentials(activity);
        ResponseCache cache = new ResponseCache(activity);
        Volley.newRequestQueue(activity).add(new StringRequest(url, new CacheResponseListener(cache, url, listener),
                new CacheFallbackErrorListener(cache, url, listener, activity)));
    }

    /**
     * Uses the same api/user URL as loadUser, with the new values carried by ProfileRequest. The
     * answer goes through the report response and error listeners.
     */
    public static void updateProfile(FragmentActivity activity, String username, String name, String email, onDoneListener listener) {
        String url = AppConstants.baseUrl + "api/user?" + credentials(activity);
        Volley.newRequestQueue(activity).add(new ProfileRequest(url, new ReportResponseListener(listener, activity),
                new ReportErrorListener(activity, listener), username, name, email));
    }

    /**
     * Invalid JSON or a missing "username" only prints the stack trace, and the listener is then
     * not called.
     */
    static void parse(String response, onUserListener listener) {
        try {
            ContentLoader user = new ContentLoader();
            user.name = new JSONObject(response).getString("username");
            listener.onUserLoaded(user);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
