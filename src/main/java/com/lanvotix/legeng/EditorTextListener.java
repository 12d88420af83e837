/*
 * Receives text changes from a RichEditor for an sAddWallpaperFragment, but onTextChange leaves
 * the fragment untouched.
 */
package com.lanvotix.legeng;

import jp.wasabeef.richeditor.RichEditor;

class EditorTextListener implements RichEditor.OnTextChangeListener {

    final sAddWallpaperFragment fragment;

    EditorTextListener(sAddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChange(String text) {

    }
}
