/*
 * Each click switches the detail fragment's bottom sheet between collapsed and expanded.
 */
package com.lanvotix.legeng;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetToggleClickListener implements View.OnClickListener
{

    final WallpaperDetailFragment fragment;

    BottomSheetToggleClickListener(WallpaperDetailFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onClick (View v)
    {
        // Any state other than collapsed leads to collapsing. That includes dragging, settling,
        // expanded and hidden, so a tap during a drag closes the sheet.
        if (this.fragment.bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED)
        {
            this.fragment.bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        else
        {
            this.fragment.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
