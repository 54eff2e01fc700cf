/*
 * Feeds a list of image URLs to a RecyclerView, one thumbnail cell per URL, and reports taps
 * through an optional listener. Each view holder binds its image view and click handler once, when
 * it is created. Binding a position only loads that position's URL into the thumbnail. The list is
 * kept by reference, so the item count and the URL looked up on a tap both come from the same live
 * list.
 */
package com.welvolin.goru.ui.misc;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.common.util.ImageLoader;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private Context context;
    private List<String> data;
    private OnItemSelectedListener onItemSelectedListener;

    public GalleryAdapter(Context context, List<String> dataSource) {
        this.data = dataSource;
        this.context = context;
    }

    /**
     * Holders read this field on every tap, so a listener set after cells exist still gets taps,
     * and setting null turns taps off.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_gallery_thumbnail, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Recycled holders come back here and get the URL at their new position.
        String imageUrl = data.get(position);
        ImageLoader.loadUrlToImageView(context, imageUrl, holder.thumbnailImageView);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position, String image);
    }

    /**
     * An inner, non-static class, so its click handler can reach the adapter's listener and data.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image_thumbnail)
        ImageView thumbnailImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (onItemSelectedListener != null) {
                    // The position is read at tap time rather than captured at bind time, so it
                    // stays correct after recycling. NO_POSITION, returned for a removed or
                    // not-yet-laid-out item, drops the tap.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        onItemSelectedListener.onItemSelected(position, data.get(position));
                    }
                }
            });
        }
    }
}
