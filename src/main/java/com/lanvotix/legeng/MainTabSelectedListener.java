/*
 * Keeps the activity's viewPager in step with a TabLayout. Selecting a tab moves the pager to that
 * tab's position, and reselecting or unselecting a tab does nothing.
 */
package com.lanvotix.legeng;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class MainTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {

    final MainActivity activity;

    MainTabSelectedListener (MainActivity activity, ViewPager viewPager)
    {
        super(viewPager);
        this.activity = activity;
    }

    @Override
    public void onTabSelected (TabLayout.Tab tab)
    {
        // The pager moved here is activity.viewPager, not the pager handed to the base class.
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected (TabLayout.Tab tab)
    {

    }

    @Override
    public void onTabUnselected (TabLayout.Tab tab)
    {

    }
}
