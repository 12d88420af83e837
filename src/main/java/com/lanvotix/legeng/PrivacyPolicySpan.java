/*
 * Clickable text span for the registration screen that opens WebActivity on the server's
 * privacypolicy page. It passes the url and the localized title in the "url" and "title" extras
 * that WebActivity reads.
 */
package com.lanvotix.legeng;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

class PrivacyPolicySpan extends ClickableSpan {

    final RegisterActivity activity;


    PrivacyPolicySpan(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, WebActivity.class);
        intent.putExtra("url", AppConstants.baseUrl + "privacypolicy");
        intent.putExtra("title", activity.getString(R.string.policy_title));
        activity.startActivity(intent);
    }

}
