/*
 * Info screen that shows content in a WebView, with a toolbar back arrow and pull-to-refresh.
 * loadInfo asks PreferenceHelper for the "info" preference and hands the result to an
 * InfoPreferenceListener built on this activity. onCreate wires the views, runs loadInfo once, and
 * gives pull gestures to a RefreshInfoListener and page events to an InfoWebViewClient. The
 * WebView's pause, resume and destroy calls track the activity's own lifecycle.
 */
package com.lanvotix.legeng;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class InfoActivity extends AppCompatActivity {

    WebView webView;

    Context context;

    SwipeRefreshLayout refreshLayout;

    public void loadInfo () {

        PreferenceHelper.fetchPreference(context, "info", new InfoPreferenceListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(2131427404);

        // context must be assigned before loadInfo runs below, because loadInfo passes this field
        // to PreferenceHelper.
        context = this;

        //make activity always portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        webView = (WebView) findViewById(R.id.webView);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // getSupportActionBar only returns the toolbar after setSupportActionBar has installed it,
        // so the order of these calls matters.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new FinishInfoClickListener(this));

        loadInfo();

        refreshLayout.setOnRefreshListener(new RefreshInfoListener(this));

        webView.setWebViewClient(new InfoWebViewClient(this));

        webView.getSettings().setJavaScriptEnabled(true);

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Frees the WebView's resources after the activity's own teardown; the view must not be
        // touched after this call.
        webView.destroy();

    }

    @Override
    public void onPause() {

        super.onPause();

        webView.onPause();


    }

    @Override
    public void onResume() {

        super.onResume();

        webView.onResume();

    }

}
