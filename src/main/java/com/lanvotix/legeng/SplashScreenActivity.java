/*
 * Login entry screen. A user that ContentLoader reports as logged in is sent to MainActivity in a
 * fresh task. Otherwise the layout offers email and password login, a register link and a continue
 * link. onActivityResult forwards results to callbackManager, and logKeyHashes writes the Base64
 * SHA digest of each app signing certificate to the log.
 */
package com.lanvotix.legeng;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.facebook.CallbackManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashScreenActivity extends AppCompatActivity {
    CallbackManager callbackManager;
    FragmentActivity context;

    public void logKeyHashes() {
        try {
            // GET_SIGNATURES returns the certificates the app was signed with, and the loop logs
            // one hash per certificate.
            for (Signature signature : getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), PackageManager.GET_SIGNATURES).signatures) {
                MessageDigest digest = MessageDigest.getInstance("SHA");
                digest.update(signature.toByteArray());
                // The Base64 SHA digest is the key-hash form that Facebook login uses for Android
                // apps. Base64.DEFAULT adds a trailing newline to the logged text.
                Log.e("hash key", new String(Base64.encode(digest.digest(), Base64.DEFAULT)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the Facebook CallbackManager so that a login started from this
        // screen can complete.
        this.callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        if (ContentLoader.isLoggedIn(this.context)) {
            Intent intent = new Intent(this.context, MainActivity.class);
            // Start in a new task and clear the existing one
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        setContentView(2131427370);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ImageView imageView = (ImageView) findViewById(2131230780);
        TextView registerLink = (TextView) findViewById(2131231063);
        // Both links get their own instance of the same touch listener type, while the click
        // listener decides which action runs.
        registerLink.setOnTouchListener(new SplashLinkTouchListener(this));
        registerLink.setOnClickListener(new SplashRegisterClickListener(this));
        RequestCreator request = Picasso.with(this).load(2131165410);
        request.fit();
        request.into(imageView);
        TextView continueLink = (TextView) findViewById(2131231109);
        continueLink.setOnTouchListener(new SplashLinkTouchListener(this));
        continueLink.setOnClickListener(new SplashContinueListener(this));
        EditText emailInput = (EditText) findViewById(2131230867);
        EditText passwordInput = (EditText) findViewById(2131231041);
        ((Button) findViewById(2131230942)).setOnClickListener(new LoginClickListener(this, emailInput, passwordInput));
        // Key hashes are logged each time this screen is created.
        logKeyHashes();
    }
}
