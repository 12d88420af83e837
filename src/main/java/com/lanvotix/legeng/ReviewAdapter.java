/*
 * Shows a growing list of Review items in a RecyclerView, with one inflated row per review. Each
 * row shows the title and body in a Roboto typeface that is loaded once from assets. Callers
 * append further pages through addReviews. The shared reviews list is both the item count and the
 * data each row reads by position at bind time.
 */
package com.lanvotix.legeng;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<Review> reviews;
    Context context;
    Typeface typeface;

    ReviewAdapter (List<Review> reviews, Context context)
    {
        this.reviews = reviews;
        this.context = context;
        // Loading the font once per adapter lets every bound row reuse the same Typeface object
        // instead of reading the asset again.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
    }

    /**
     * Appends to the same list the adapter was built with. No change notification is sent here, so
     * the new rows appear only after the RecyclerView is told of them elsewhere.
     */
    public void addReviews (List<Review> reviews)
    {
        this.reviews.addAll(reviews);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(2131427477, parent, false);

        return new ReviewViewHolder(v);
    }

    @Override
    public int getItemCount ()
    {
        return reviews.size();
    }

    @Override
    public void onAttachedToRecyclerView (RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReviewViewHolder viewHolder = (ReviewViewHolder) holder;

        viewHolder.titleView.setTypeface(typeface);
        viewHolder.titleView.setText(reviews.get(position).title);
        viewHolder.bodyView.setTypeface(typeface);
        viewHolder.bodyView.setText(reviews.get(position).body);
    }

    public class ReviewViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, bodyView;


        ReviewViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(2131231181);
            bodyView = (TextView) itemView.findViewById(R.id.text);

        }
    }
}
