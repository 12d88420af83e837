/*
 * Toggles the fragment's image picker. A click while a bitmap is held clears it and restores the
 * placeholder look, and a click with no bitmap opens a system chooser for any image type. The
 * picked image comes back through the fragment's activity result under fragment.requestCode.
 */
package com.lanvotix.legeng;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

class ImagePickClickListener implements View.OnClickListener {

    final sAddWallpaperFragment fragment;

    ImagePickClickListener(sAddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // Setting bitmap to null here means the next click takes the picker branch instead.
        if (fragment.bitmap != null) {
            fragment.bitmap = null;
            IconicsDrawable icon = new IconicsDrawable(fragment.context, FontAwesome.Icon.faw_plus_square_o);
            icon.color(ContextCompat.getColor(fragment.context, 2131034166));
            fragment.imageView.setIcon(icon);

            // Puts the view back to its placeholder size: 20 padding on each side, 30 margins on
            // each side and a height of 100, each passed through DialogHelper.dp first.
            fragment.imageView.setPadding(DialogHelper.dp(fragment.context, 20), DialogHelper.dp(fragment.context, 20), DialogHelper.dp(fragment.context, 20), DialogHelper.dp(fragment.context, 20));
            // The cast needs a parent whose layout params are MarginLayoutParams; any other kind
            // throws ClassCastException.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) fragment.imageView.getLayoutParams();
            lp.topMargin = lp.bottomMargin = DialogHelper.dp(fragment.context, 30);
            lp.leftMargin = lp.rightMargin = DialogHelper.dp(fragment.context, 30);
            lp.height = DialogHelper.dp(fragment.context, 100);
            fragment.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }else{
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // createChooser wraps the intent so a picker titled with a string resource appears
            // instead of a default app opening directly.
            fragment.startActivityForResult(Intent.createChooser(intent, fragment.getString(2131624253)), fragment.requestCode);
        }

    }
}
