package com.lanvotix.legeng;

class DoneListener implements FavoriteUpdater.onDoneListener {
    final LikeClickListener clickListener;

    DoneListener(LikeClickListener likeClickListener) {
        this.clickListener = likeClickListener;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess() {
        // After a rating is saved, related wallpapers are reloaded. Errors are ignored.
        this.clickListener.fragment.loadRelated();
    }
}
