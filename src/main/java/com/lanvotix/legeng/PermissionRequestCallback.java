package com.lanvotix.legeng;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class PermissionRequestCallback implements MaterialDialog.SingleButtonCallback {
    final WallpaperDetailFragment owner;

    PermissionRequestCallback(WallpaperDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        ActivityCompat.requestPermissions(owner.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, owner.wallpaper.id + owner.permissionRequestCode);
    }
}
