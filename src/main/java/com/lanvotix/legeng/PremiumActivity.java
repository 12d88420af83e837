/*
 * Premium purchase screen. onCreate builds the toolbar and an AppHelper wired with refresh,
 * purchase and consume listeners, and the buy button calls that helper's purchase(). Activity
 * results are passed to the helper, and onDestroy disposes of it, so the helper lives as long as
 * the activity.
 */
package com.lanvotix.legeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanvotix.helpers.AppHelper;

public class PremiumActivity extends AppCompatActivity {

    Context context;
    Activity activity;
    AppHelper billingHelper;

    protected void onActivityResult(int i, int i2, Intent intent) {
        billingHelper.handleActivityResult(i, i2, intent);
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = this;
        this.activity = this;
        setContentView(2131427363);
        setRequestedOrientation(1);
        Toolbar toolbar = (Toolbar) findViewById(2131231161);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new PremiumCloseClickListener(this));
        this.billingHelper = new AppHelper(this.activity, new PremiumRefreshListener(this), new PremiumPurchaseListener(this), new ConsumeFinishedListener(this), "");

        // The font is read from the app's assets each time the screen is created, and only one
        // text view gets it.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf");
        ((TextView) findViewById(2131231158)).setTypeface(typeface);

        ((Button) findViewById(2131231054)).setOnClickListener(new PremiumButtonListener(this));
    }

    protected void onDestroy() {
        super.onDestroy();
        // The null check covers onDestroy running when onCreate stopped before the helper was
        // built.
        if (this.billingHelper != null) {
            this.billingHelper.dispose();
        }
    }
}
