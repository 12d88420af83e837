/*
 * Feeds a RecyclerView from a list of ColorItem entries, each shown as a floating action button
 * tinted with the item's color and a label with its name. Clicks on a button go to an
 * AdapterView.OnItemClickListener with the holder's adapter position, so the owner picks the color
 * by its index in the same list.
 */
package com.lanvotix.legeng;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class ColorAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Kept by reference and read on every bind and count, so the owner's later edits to this list
     * show up once the adapter is notified.
     */
    List<ColorItem> colors;
    private AdapterView.OnItemClickListener itemClickListener;

    ColorAdapter(final List<ColorItem> colors, final AdapterView.OnItemClickListener itemClickListener, final Context context) {
        this.colors = colors;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_item_view, parent, false);
        return new ColorViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ColorViewHolder colorHolder = (ColorViewHolder) holder;

            colorHolder.label.setText(colors.get(position).colorName);
            colorHolder.button.setBackgroundTintList(ColorStateList.valueOf(colors.get(position).getColor()));
            colorHolder.button.setCompatElevation(4.0f);
    }

    /**
     * Registers its click listener once at creation, so a recycled holder reports whatever
     * position it currently holds.
     */
    public class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        FloatingActionButton button;
        TextView label;

        ColorViewHolder(final View itemView) {
            super(itemView);
            button = (FloatingActionButton) itemView.findViewById(R.id.codeFab);
            label = (TextView) itemView.findViewById(R.id.nameLabel);
            button.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The parent argument is null and the id is the button's view id, so the receiver
            // should rely on the position; getAdapterPosition returns NO_POSITION (-1) while the
            // adapter is updating.
            itemClickListener.onItemClick(null, v, this.getAdapterPosition(), v.getId());
        }
    }

}
