/*
 * A ViewPager with only the layout-inflation constructor and no behaviour of its own.
 */
package com.lanvotix.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class NDViewPager extends ViewPager {

    public NDViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
