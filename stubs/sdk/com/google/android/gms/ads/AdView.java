// Stand-in for the Google Mobile Ads SDK's AdView, not the SDK: no ad network is reachable here, so
// a loaded banner is a grey bar that says "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
        setBackgroundColor(0xFFDDDDDD);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        setMinWidth((int) (320 * getResources().getDisplayMetrics().density));
    }

    public void destroy() {
        setText("");
        setBackground(null);
        setMinHeight(0);
        setMinWidth(0);
    }
}
