/*
 * Shows a web page on a portrait-locked screen with a toolbar back button and pull-to-refresh. The
 * url and title come from the "url" and "title" intent extras, as the terms and privacy spans set
 * them. WebRefreshListener reloads the page on pull, and PageLoadClient hides the spinner when
 * loading finishes. The WebView is paused, resumed and destroyed along with the activity.
 */
package com.lanvotix.legeng;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class WebActivity extends AppCompatActivity {

    WebView webView;
    String url;
    String title;
    Context context;
    SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        context = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        webView = (WebView)findViewById(R.id.webview);
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.refresher);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        setTitle(title);

        Toolbar toolbar = (Toolbar)findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new WebCloseClickListener(this));

        reloadPage();

        refreshLayout.setOnRefreshListener(new WebRefreshListener(this));
        webView.setWebViewClient(new PageLoadClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Loads the saved starting url again instead of reloading the current page, so a refresh
     * returns to the starting page after in-page navigation.
     */
    public void reloadPage() {
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity and must not be used afterwards.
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
