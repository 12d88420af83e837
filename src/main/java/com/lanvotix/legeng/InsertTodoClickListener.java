/*
 * Click handler that calls insertTodo on sAddWallpaperFragment's editor, read from the fragment on
 * each tap.
 */
package com.lanvotix.legeng;

import android.view.View;

class InsertTodoClickListener implements View.OnClickListener {
    final sAddWallpaperFragment owner;

    InsertTodoClickListener(sAddWallpaperFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.editor.insertTodo();
    }
}
