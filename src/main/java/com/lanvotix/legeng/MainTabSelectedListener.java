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
    public void b (TabLayout.Tab tab)
    {
        activity.viewPager.setCurrentItem(tab.c());
    }

    @Override
    public void a (TabLayout.Tab tab)
    {

    }

    @Override
    public void c (TabLayout.Tab tab)
    {

    }
}
