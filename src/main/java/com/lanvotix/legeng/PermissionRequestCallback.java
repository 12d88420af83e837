package com.lanvotix.legeng;

import androidx.core.app.ActivityCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class PermissionRequestCallback implements MaterialDialog.SingleButtonCallback {
    final WallpaperDetailFragment owner;

    PermissionRequestCallback(WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction action) {
        ActivityCompat.requestPermissions(owner.getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, owner.wallpaper.id + 254);
    }
}
