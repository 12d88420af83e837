/*
 * Measures from the width it is given. setBox stores the flag and requests a new layout, so
 * onMeasure runs again with it.
 */
package com.lanvotix.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Takes its width from the layout and its height from the image's aspect ratio, or the same as the
 * width when set to a box.
 */
public class AspectRatioImageView extends ImageView {

    private boolean box;

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBox(boolean box) {
        this.box = box;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable image = getDrawable();
        boolean sized = image != null && image.getIntrinsicWidth() > 0 && image.getIntrinsicHeight() > 0;
        // With an UNSPECIFIED width, or with no box and no drawable of positive size, normal
        // ImageView measuring applies. The size check also keeps the division below from dividing
        // by zero.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || !(box || sized)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 300 and a 400x200 image give 300*200/400 = 150. Multiplying first keeps
        // integer division from cutting the ratio to 0.
        setMeasuredDimension(width, box ? width : width * image.getIntrinsicHeight() / image.getIntrinsicWidth());
    }
}
