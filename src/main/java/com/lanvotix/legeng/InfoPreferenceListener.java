/*
 * Receives downloaded info text, wraps it with DialogHelper.wrapHtml and renders the result as
 * UTF-8 HTML in the activity's webView, with no base URL and no history URL.
 */
package com.lanvotix.legeng;

class InfoPreferenceListener implements PreferenceHelper.onPreferenceDownloadedListener
{
    final InfoActivity activity;

    InfoPreferenceListener(InfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPreferenceDownloaded(String info)
    {
        this.activity.webView.loadDataWithBaseURL(null, DialogHelper.wrapHtml(info), "text/html; charset=utf-8", "utf-8", null);
    }
}
