/*
 * Shows a web comments page with a toolbar whose back arrow finishes the activity, plus
 * pull-to-refresh. The views and the popup are kept in package-private fields so the helper
 * classes, which are handed the activity, can reach them. UriWebViewClient stops the refresh
 * spinner when a page finishes, and PopupChromeClient is the chrome client that receives the
 * page's new windows.
 */
package com.lanvotix.legeng;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Shows the comments page given under "url", reloaded on pull. A window the page opens (for
 * example a sign-in or post form) is shown over it as popupView and removed when it closes.
 */
public class CommentsActivity extends AppCompatActivity {

    WebView webView;
    ViewGroup webViewContainer;
    /**
     * Null while no popup is open; onPopupClosed sets it back to null.
     */
    View popupView;
    /**
     * Stopped by UriWebViewClient whenever a page finishes. This ends the spinner for the first
     * load, a pull refresh and the reload after a popup.
     */
    SwipeRefreshLayout refreshLayout;
    UriWebViewClient webViewClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new FinishOnClickListener(this));

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresher);
        refreshLayout.setOnRefreshListener(new RefreshCommentsListener(this));
        webViewContainer = (ViewGroup) findViewById(R.id.web_container);
        webView = (WebView) findViewById(R.id.webview);
        webViewClient = new UriWebViewClient(this);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new PopupChromeClient(this));
        // All three settings are enabled together. Without multiple-window support, a page's
        // window.open loads in this same WebView instead of reaching the chrome client.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        // The caller must put the page address in the "url" extra.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * The popup may have changed the comments, so the page is loaded again.
     */
    void onPopupClosed() {
        popupView = null;
        webView.reload();
    }

    /**
     * Holds its activity so it can reach refreshLayout when a page load ends.
     */
    static class UriWebViewClient extends WebViewClient {

        final CommentsActivity activity;

        UriWebViewClient(CommentsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs for every finished page, so the spinner stops however the load began.
            activity.refreshLayout.setRefreshing(false);
        }
    }
}
