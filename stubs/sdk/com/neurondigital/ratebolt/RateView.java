// Stand-in for the RateBolt rating banner, not the library: a prompt with five stars that hides
// itself once the user rates.
package com.neurondigital.ratebolt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class RateView extends LinearLayout implements RatingBar.OnRatingBarChangeListener {

    public RateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView prompt = new TextView(context);
        prompt.setText("Enjoying the wallpapers? Rate us");
        addView(prompt);
        RatingBar stars = new RatingBar(context);
        stars.setNumStars(5);
        stars.setStepSize(1);
        stars.setOnRatingBarChangeListener(this);
        addView(stars, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser) setVisibility(GONE);
    }
}
