/*
 * RecyclerView adapter that shows NewsArticle items in two card styles, picked per item by its
 * viewType. getItemViewType hands that type to onCreateViewHolder, which inflates the matching
 * layout and holder. onBindViewHolder then fills in the title, formatted date, highlight badge and
 * first image. Both holder kinds forward card taps to the AdapterView.OnItemClickListener given at
 * construction. addNews appends to the shared list without any notify call, so the caller has to
 * make the RecyclerView redraw.
 */
package com.lanvotix.legeng;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.helpers.AspectRatioImageView;
import com.lanvotix.helpers.DateFormatter;
import com.mikepenz.iconics.view.IconicsImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list itself, so items appended through addNews are also visible to
     * whoever passed the list in.
     */
    List<NewsArticle> newsList;
    Context context;
    private AdapterView.OnItemClickListener itemClickListener;

    Typeface mediumTypeface;
    Typeface regularTypeface;

    NewsAdapter(List<NewsArticle> inputList, AdapterView.OnItemClickListener clickListener, Context context) {

        newsList = inputList;

        this.context = context;

        itemClickListener = clickListener;

        // Both fonts are read from the app assets once per adapter instead of on every bind.
        mediumTypeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf");
        regularTypeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
    }

    @Override
    public int getItemViewType(int position) {

        // This value drives onCreateViewHolder and the branch in onBindViewHolder; any value other
        // than NewsArticle.TYPE_HEADLINE gets the regular card.
        return newsList.get(position).viewType;
    }

    public void addNews (List<NewsArticle> newsItems) {

        // Appends at the end, so the positions of existing items, and the indices passed to click
        // callbacks, stay the same.
        newsList.addAll(newsItems);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == NewsArticle.TYPE_HEADLINE){

            // attachToRoot is false because RecyclerView attaches item views itself; parent is
            // still passed so the layout params resolve.
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427457, parent, false);
            return new HeadlineNewsViewHolder(view);

        }else{

            View view = LayoutInflater.from(parent.getContext()).inflate(2131427458, parent, false);
            return new NewsViewHolder(view);

        }
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        super.onAttachedToRecyclerView(recyclerView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast below relies on the holder having been created for this same viewType; if an
        // item's viewType changed after creation, the cast would throw ClassCastException.
        if ( newsList.get(position).viewType == NewsArticle.TYPE_HEADLINE ){

            HeadlineNewsViewHolder h = ((HeadlineNewsViewHolder)holder);

            h.title.setTypeface(regularTypeface);
            h.title.setText(newsList.get(position).title);

            String newsDateString = DateFormatter.formatDate(newsList.get(position).date, "yyyy-MM-dd HH:mm:ss", context);
            h.date.setText(newsDateString);

            // Only the value 1 shows the badge; 0, 2 or anything else hides it. Setting GONE
            // explicitly matters because recycled holders would otherwise keep a badge from an
            // earlier item.
            if (newsList.get(position).highlighted == 1) {
                h.badge.setVisibility(View.VISIBLE);
            } else {
                h.badge.setVisibility(View.GONE);
            }

            String[] newsImages = newsList.get(position).images;

            RequestCreator request;

            // Falls back to the default drawable when images is null, empty, or its first entry is
            // null or "". The checks run in this order so each one guards the next against
            // NullPointerException or an index error; for {"a.jpg","b.jpg"}, only "a.jpg" is
            // loaded.
            if ( newsImages == null || newsImages.length <= 0 || newsImages[0] == null || newsImages[0].length() <= 0 ) {

                request = Picasso.with(context).load(2131165350);

            } else {

                request = Picasso.with(context).load(newsList.get(position).images[0]);
                // While the remote image downloads, the same default drawable is shown as the
                // placeholder.
                request.placeholder(2131165350);

            }

            // Unlike regular cards, the headline image is loaded without fit or centerCrop, so
            // Picasso does not resize it to the view.
            request.into(h.image);

        }else{

            NewsViewHolder h = ((NewsViewHolder)holder);

            h.title.setTypeface(regularTypeface);
            h.title.setText(newsList.get(position).title);

            String newsDateString = DateFormatter.formatDate(newsList.get(position).date, "yyyy-MM-dd HH:mm:ss", context);
            h.date.setText(newsDateString);

            if (newsList.get(position).highlighted == 1) {
                h.badge.setVisibility(View.VISIBLE);
            } else {
                h.badge.setVisibility(View.GONE);
            }

            h.image.setBox(true);

            String[] newsImages = newsList.get(position).images;

            RequestCreator request;

            if ( newsImages == null || newsImages.length <= 0 || newsImages[0] == null || newsImages[0].length() <= 0 ) {

                request = Picasso.with(context).load(2131165350);

            } else {

                request = Picasso.with(context).load(newsList.get(position).images[0]);
                request.placeholder(2131165350);
            }

            // centerCrop needs a target size, which fit supplies by waiting for the view's
            // measured bounds, so fit must be applied before into.
            request.fit();
            request.centerCrop();
            request.into(h.image);

        }

    }

    /**
     * Caches the views of a regular card and reports taps on its CardView.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView title;
        TextView date;
        CardView cardView;
        IconicsImageView badge;
        AspectRatioImageView image;

        NewsViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cardview);
            image = (AspectRatioImageView) itemView.findViewById(R.id.image);
            title = (TextView)itemView.findViewById(R.id.title);
            badge = (IconicsImageView)itemView.findViewById(R.id.badge);
            date = (TextView)itemView.findViewById(R.id.date);

            cardView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // Passes null as the AdapterView and the tapped view's id as the id.
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item is removed
            // before layout.
            NewsAdapter.this.itemClickListener.onItemClick(null, view, getAdapterPosition(), view.getId());
        }
    }

    /**
     * Same fields and click forwarding as NewsViewHolder, bound to the headline layout.
     */
    public class HeadlineNewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView title;
        TextView date;
        CardView cardView;
        IconicsImageView badge;
        AspectRatioImageView image;

        HeadlineNewsViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cardview);
            title = (TextView)itemView.findViewById(R.id.title);
            image = (AspectRatioImageView) itemView.findViewById(R.id.image);
            badge = (IconicsImageView)itemView.findViewById(R.id.badge);
            date = (TextView)itemView.findViewById(R.id.date);

            cardView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            NewsAdapter.this.itemClickListener.onItemClick(null, view, getAdapterPosition(), view.getId());
        }
    }

}
