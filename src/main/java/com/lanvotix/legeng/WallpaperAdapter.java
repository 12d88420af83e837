/*
 * Lays out wallpaper thumbnails in a staggered grid with extra cells mixed in: a rating prompt at
 * adapter position 3 and, when ads are shown, a full-width ad at position 10 and every span-count
 * positions after it. getItemCount and getItemViewType define that layout, and wallpaperIndex maps
 * a grid position back to a list index. The three must agree, or a bind reads the wrong wallpaper
 * or runs past the list. Clicks report the grid position, not the list index. Ad visibility is
 * read again on each call through shouldHideAds.
 */
package com.lanvotix.legeng;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lanvotix.helpers.AppHelper;
import com.lanvotix.helpers.AspectRatioImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikepenz.iconics.view.IconicsTextView;
import com.neurondigital.ratebolt.RateView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller; addWallpapers appends to this same list.
     */
    List<Wallpaper> wallpapers;
    /**
     * Built only when ads were on at construction; otherwise it stays null.
     */
    AdRequest adRequest;
    Typeface typeface;
    Context context;
    private AdapterView.OnItemClickListener clickListener;
    private AdapterView.OnItemLongClickListener longClickListener;

    WallpaperAdapter(List<Wallpaper> wallpapers, AdapterView.OnItemClickListener clickListener, Context context) {
        this.wallpapers = wallpapers;
        this.context = context;
        this.clickListener = clickListener;
        // Loaded once from assets and applied to titles in onBindViewHolder.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf");

        if (!shouldHideAds(context)) {
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            // Each entry of AppConstants.testDeviceIds is added as a test device as well.
            for (int i = 0; i < AppConstants.testDeviceIds.length; i++) {
                builder.addTestDevice(AppConstants.testDeviceIds[i]);
            }

            adRequest = builder.build();
        }
    }

    public static boolean shouldHideAds(Context c) {
        // An empty banner_id resource hides ads in every case; otherwise AppHelper.isAdFree
        // decides.
        if (c.getString(R.string.banner_id).length() > 0) {
            return AppHelper.isAdFree(c);
        } else
            return true;
    }

    public void addWallpapers(List<Wallpaper> wallpapers) {
        // Does not notify the RecyclerView; the caller has to report the inserted range.
        this.wallpapers.addAll(wallpapers);
    }

    public static int getSpanCount(Context c) {
        // One more than the gallery_columns integer; it is also the spacing between ad positions.
        // Example: gallery_columns 2 gives 3.
        return c.getResources().getInteger(R.integer.gallery_columns) + 1;
    }

    // One rating slot at position 3, plus ad slots after position 10 when ads are shown
    @Override
    public int getItemCount() {
        // With fewer than three wallpapers there are no extra cells, since the rating cell sits at
        // position 3.
        if (wallpapers.size() < 3) {
            return wallpapers.size();
        } else if (wallpapers.size() == 3) {
            // With exactly three, the rating cell becomes the fourth cell.
            return wallpapers.size() + 1;
        } else {
            if (wallpapers.size() >= 10) {
                if (shouldHideAds(context)) {
                    return wallpapers.size() + 1;
                }

                // Example with span count 3 and 10 wallpapers: (11 - 10) / 2 + 1 = 1 ad, so 10 + 1
                // + 1 = 12 cells, with the ad at position 10 and the last wallpaper at 11.
                int adsNo = (wallpapers.size() + 1 - 10) / (getSpanCount(context) - 1) + 1;
                return wallpapers.size() + 1 + adsNo;
            } else {
                return wallpapers.size() + 1;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the rating cell, 2 an ad and 0 a wallpaper; position 3 is tested before the ad
        // rule.
        if (position == 3) {
            return 1;
        }
        // With span count 3, ads sit at 10, 13, 16 and so on.
        if (position >= 10 && (position - 10) % getSpanCount(context) == 0 && !shouldHideAds(context)) {
            return 2;
        }
        return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case 0: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item, parent, false);
                return new WallpaperViewHolder(v);
            }
            case 1: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item_ads, parent, false);
                return new RateViewHolder(v);
            }
            case 2: {

                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_grid_ads, parent, false);
                return new AdvertViewHolder(v);
            }
        }
        // getItemViewType yields only 0, 1 or 2, so this line is not reached.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0: {
                // Translates the grid position to a list index before any list access.
                int index = wallpaperIndex(position, context);

                WallpaperViewHolder wallHolder = (WallpaperViewHolder) holder;

                // The cast requires the card to sit inside a LinearLayout in gallery_item.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) wallHolder.card.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                wallHolder.card.setLayoutParams(params);

                // The title is filled in but stays hidden.
                wallHolder.title.setVisibility(View.GONE);
                wallHolder.title.setTypeface(typeface);
                wallHolder.title.setText(wallpapers.get(index).name);

                String starString = "";

                if (wallpapers.get(index).featured == 1) {
                    wallHolder.featuredBadge.setVisibility(View.VISIBLE);
                } else
                    wallHolder.featuredBadge.setVisibility(View.GONE);

                // Stars and count are hidden, though their text is still set below.
                wallHolder.stars.setVisibility(View.GONE);
                wallHolder.ratingCount.setVisibility(View.GONE);
                // Rated wallpapers get one star per whole point of avgRating: 3.6 runs i = 0, 1, 2
                // for three stars, and 0.5 gives none. Unrated ones get three. {faw-star} is an
                // Iconics icon token drawn by IconicsTextView.
                if (wallpapers.get(index).totalRatings > 0) {
                    for (int i = 0; i <= wallpapers.get(index).avgRating - 1; i++) {
                        starString += "{faw-star}";
                    }
                } else {
                    for (int i = 0; i <= 2; i++) {
                        starString += "{faw-star}";
                    }
                }
                wallHolder.stars.setText(starString);
                wallHolder.ratingCount.setText("(" + wallpapers.get(index).totalRatings + ")");

                // A wallpaper with an empty image array has a null thumbUrl, so nothing is loaded.
                if (wallpapers.get(index).thumbUrl != null) {
                    RequestCreator request = Picasso.with(context).load(wallpapers.get(index).thumbUrl);
                    request.placeholder(R.drawable.default_wallpaper);
                    request.into(wallHolder.image);
                }
                break;
            }
            case 1: {
                RateViewHolder ratHolder = (RateViewHolder) holder;

                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)
                        holder.itemView.getLayoutParams();
                // The cast requires a StaggeredGridLayoutManager; full span makes the rating cell
                // cover every column.
                layoutParams.setFullSpan(true);

                break;
            }
            case 2: {
                // Ad state is read again at bind time; when ads are off, nothing is loaded.
                if (shouldHideAds(context)) {
                    break;
                }
                AdvertViewHolder adsHolder = (AdvertViewHolder) holder;

                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder
                        .itemView.getLayoutParams();
                layoutParams.setFullSpan(true);

                // Uses the request built in the constructor.
                adsHolder.adView.loadAd(adRequest);
                break;
            }
        }
}

    public static int wallpaperIndex(int position, Context context) {
        // Positions 0 to 2 map straight to the list.
        if (position < 3) {
            return position;
        } else if (position > 3) {
            // Past position 10 with ads on, this subtracts the rating cell and the ads at or
            // before this position. Example with span count 3: position 11 gives 11 - (0 + 2) = 9,
            // and 14 gives 14 - (1 + 2) = 11.
            if (position > 10 && !shouldHideAds(context)) {
                return position - ((position - 10) / getSpanCount(context) + 1 + 1);
            } else {
                // Otherwise only the rating cell comes before, so position 4 gives 3.
                return position - 1;
            }
        }
        // Reached only for position 3, the rating cell.
        return position - 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Holds the AdView that onBindViewHolder loads for type 2 cells.
     */
    public class AdvertViewHolder extends RecyclerView.ViewHolder {
        AdView adView;

        AdvertViewHolder(View v) {
            super(v);
            adView = (AdView) v.findViewById(R.id.adView);
        }
    }

    /**
     * Holder for the rating cell at position 3; the bind only sets it to full span.
     */
    public class RateViewHolder extends RecyclerView.ViewHolder {
        RateView banner;

        RateViewHolder(View v) {
            super(v);
            banner = (RateView) v.findViewById(R.id.image1);
        }
    }

    public class WallpaperViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        CardView card;
        AspectRatioImageView image;
        TextView title;
        IconicsTextView stars;
        TextView ratingCount;
        LinearLayout featuredBadge;
        ImageView icon;

        WallpaperViewHolder(View v) {
            super(v);
            card = (CardView) v.findViewById(R.id.card);
            image = (AspectRatioImageView) v.findViewById(R.id.image);
            title = (TextView) v.findViewById(R.id.title);
            stars = (IconicsTextView) v.findViewById(R.id.stars);
            ratingCount = (TextView) v.findViewById(R.id.ratingCount);
            featuredBadge = (LinearLayout) v.findViewById(R.id.featuredBadge);
            icon = (ImageView) v.findViewById(R.id.icon);
            // Only the image takes taps, not the whole card.
            image.setOnClickListener(this);
            image.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the grid position including rating and ad cells, and it may be -1
            // (NO_POSITION) while the adapter updates. Convert it with wallpaperIndex before
            // indexing the list. The parent argument is null.
            clickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
        }

        @Override
        public boolean onLongClick(View v) {
            if (longClickListener != null) {
                longClickListener.onItemLongClick(null, v, getAdapterPosition(), v.getId());
            }
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }

}
