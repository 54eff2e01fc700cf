package com.welvolin.goru.ui.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.common.util.ImageLoader;
import com.welvolin.goru.data.model.Mashup;

import java.util.List;

/**
 * RecyclerView adapter for mashup cards; data must be set before the list lays out, because
 * getItemCount does not check for null.
 */
public class MashupListAdapter extends RecyclerView.Adapter<MashupListAdapter.ItemViewHolder> {

    private Context context;
    private OnMashupInteractionListener listener;
    private List<Mashup> data;
    /**
     * Highest position animated so far; -1 lets position 0 animate on first bind.
     */
    private int lastPosition = -1;

    /**
     * Instantiates a new Mashup list adapter.
     *
     * @param context the context
     */
    public MashupListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Instantiates a new Mashup list adapter.
     *
     * @param context  the context
     * @param listener the listener
     */
    public MashupListAdapter(Context context, OnMashupInteractionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Instantiates a new Mashup list adapter.
     *
     * @param context  the context
     * @param listener the listener
     * @param data     the data
     */
    public MashupListAdapter(Context context, OnMashupInteractionListener listener, List<Mashup> data) {
        this.context = context;
        this.listener = listener;
        this.data = data;
    }

    /**
     * Gets listener.
     *
     * @return the listener
     */
    public OnMashupInteractionListener getListener() {
        return listener;
    }

    /**
     * Sets listener.
     *
     * @param listener the listener
     */
    public void setListener(OnMashupInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Gets data.
     *
     * @return the data
     */
    public List<Mashup> getData() {
        return data;
    }

    /**
     * Sets data.
     *
     * @param data the data
     */
    public void setData(List<Mashup> data) {
        // Only the reference is replaced; callers must call notifyDataSetChanged afterwards.
        this.data = data;
    }

    /**
     * On create view holder mashup list adapter . item view holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the mashup list adapter . item view holder
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mashup, parent, false);

        ItemViewHolder viewHolder = new ItemViewHolder(view);

        return viewHolder;
    }

    /**
     * On bind view holder.
     *
     * @param holder   the holder
     * @param position the position
     */
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Mashup item = data.get(position);

        holder.bind(item);

        // Only the text section animates; the lookup runs on every bind.
        setAnimation(holder.itemView.findViewById(R.id.section_texts), position);
    }

    /**
     * Sets animation.
     *
     * @param viewToAnimate the view to animate
     * @param position      the position
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (viewToAnimate == null) {
            return;
        }

        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.mashup_item_slide);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Gets item count.
     *
     * @return the item count
     */
    @Override
    public int getItemCount() {
        // Throws NullPointerException when no data has been set.
        return data.size();
    }


    /**
     * The interface On mashup interaction listener.
     */
    public interface OnMashupInteractionListener {

    /**
     * On item click.
     *
     * @param position the position
     * @param item     the item
     */
    void onItemClick(int position, Mashup item);
    }

    /**
     * The type Item view holder.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.text_title)
        TextView titleTextView;

        @Bind(R.id.image_background)
        ImageView backgroundImageView;

        @Bind(R.id.text_description)
        TextView descriptionTextView;

        /**
         * Instantiates a new Item view holder.
         *
         * @param itemView the item view
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Bind.
         *
         * @param item the item
         */
        public void bind(Mashup item) {
            // Captures the item so the click below reports the mashup bound here.
            ImageLoader.loadUrlToImageView(context, item.getImage(), backgroundImageView);

            titleTextView.setText(item.getName());
            descriptionTextView.setText(item.getDescription());

            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    // Uses the live adapter position, which may be NO_POSITION during a layout
                    // change.
                    listener.onItemClick(getAdapterPosition(), item);
                }
            });
        }
    }
}
