package com.lanvotix.legeng;

import android.content.Intent;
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

    /**
     * Logs a Base64 SHA digest of each signing certificate. Failures are logged and never thrown.
     */
    public void logKeyHashes() {
        try {
            for (Signature signature : getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 64).signatures) {
                // A fresh digest is made per signature, so one hash never mixes into the next.
                MessageDigest instance = MessageDigest.getInstance("SHA");
                instance.update(signature.toByteArray());
                Log.e("hash key", new String(Base64.encode(instance.digest(), 0)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    }

    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        this.callbackManager.onActivityResult(i, i2, intent);
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = this;
        // A logged-in user is sent straight to MainActivity.
        if (ContentLoader.isLoggedIn(this.context)) {
            Intent intent = new Intent(this.context, MainActivity.class);
            // Start in a new task and clear the existing one
            intent.setFlags(268468224);
            startActivity(intent);
        }
        setContentView(2131427370);
        setRequestedOrientation(1);
        ImageView imageView = (ImageView) findViewById(2131230780);
        TextView textView = (TextView) findViewById(2131231063);
        // Each text link gets a touch listener as well as a click listener.
        textView.setOnTouchListener(new TextColorTouchListener2(this));
        textView.setOnClickListener(new RegisterClickListener2(this));
        RequestCreator request = Picasso.with(this).load(2131165410);
        request.fit();
        request.into(imageView);
        TextView textView2 = (TextView) findViewById(2131231109);
        textView2.setOnTouchListener(new TextColorTouchListener2(this));
        textView2.setOnClickListener(new SplashContinueListener(this));
        EditText editText = (EditText) findViewById(2131230867);
        EditText editText2 = (EditText) findViewById(2131231041);
        ((Button) findViewById(2131230942)).setOnClickListener(new LoginClickListener(this, editText, editText2));
        logKeyHashes();
    }
}
