/*
 * Clickable text span for the registration screen that opens WebActivity on the server's terms
 * page. It passes the url and the localized title in the "url" and "title" extras that WebActivity
 * reads.
 */
package com.lanvotix.legeng;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

class TermsSpan extends ClickableSpan {

    final RegisterActivity activity;

    TermsSpan(final RegisterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, WebActivity.class);
        intent.putExtra("url", AppConstants.baseUrl + "terms");
        intent.putExtra("title", activity.getString(R.string.terms_title));
        activity.startActivity(intent);
    }

}
