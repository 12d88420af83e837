/*
 * Binds a list of Category items to a RecyclerView, showing each item's name and an image that
 * Picasso loads behind a placeholder. Taps on an item's thumbnail go to the
 * AdapterView.OnItemClickListener given at construction, along with the holder's adapter position.
 * The AdapterView argument is always null, so the listener must not rely on it.
 */
package com.lanvotix.legeng;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.helpers.AspectRatioImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<Category> categories;
    Context context;
    private AdapterView.OnItemClickListener itemClickListener;

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView card;
        AspectRatioImageView thumbnail;
        TextView title;

        CategoryViewHolder(View view) {
            super(view);
            this.card = (CardView) view.findViewById(2131230798);
            this.thumbnail = (AspectRatioImageView) view.findViewById(R.id.image);
            this.title = (TextView) view.findViewById(2131231053);
            // Only the thumbnail is clickable, so taps on the card or the title never reach the
            // item listener.
            this.thumbnail.setOnClickListener(this);
        }

        public void onClick(View view) {
            // getAdapterPosition() can return RecyclerView.NO_POSITION (-1) while the holder is
            // being removed or not yet laid out, so the listener may receive -1. The last argument
            // is the clicked view's id, not a row id.
            itemClickListener.onItemClick(null, view, getAdapterPosition(), view.getId());
        }
    }

    CategoryAdapter(List<Category> categories, AdapterView.OnItemClickListener itemClickListener, Context context) {
        // The list is kept by reference, so getItemCount() always reports its current size.
        this.categories = categories;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    public int getItemCount() {
        return this.categories.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131427377, viewGroup, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates CategoryViewHolder.
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        viewHolder.title.setText(this.categories.get(position).name);
        // Picasso shows the placeholder until the image arrives, and into() cancels any earlier
        // request on this recycled ImageView, so an old row's image does not land in the new row.
        RequestCreator request = Picasso.with(this.context).load(this.categories.get(position).imageUrl);
        request.placeholder(2131165350);
        request.into(viewHolder.thumbnail);
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
