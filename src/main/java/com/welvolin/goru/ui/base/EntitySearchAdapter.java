package com.welvolin.goru.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.common.util.ImageLoader;
import com.welvolin.goru.data.model.Entity;

import java.util.List;

/**
 * Rows of search results: image, name and address; a tap reports the entity and its position.
 */
public class EntitySearchAdapter extends RecyclerView.Adapter<EntitySearchAdapter.ViewHolder> {

    private List<Entity> data;
    private OnItemClickListener onItemClickListener;

    public EntitySearchAdapter(List<Entity> data, OnItemClickListener onItemClickListener) {
        this.data = data;
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<Entity> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entity_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image_background) ImageView backgroundImageView;
        @Bind(R.id.text_title) TextView titleTextView;
        @Bind(R.id.text_description) TextView descriptionTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Entity entity) {
            titleTextView.setText(entity.getName());
            descriptionTextView.setText(entity.getAddressName() != null ? entity.getAddressName() : "");
            if (entity.getListImage() != null && entity.getListImage().size() > 0) {
                ImageLoader.loadUrlToImageView(itemView.getContext(), entity.getListImage().get(0), backgroundImageView);
            } else {
                ImageLoader.loadUrlToImageView(itemView.getContext(), R.drawable.image_placeholder, backgroundImageView);
            }
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(data.get(position), position);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Entity entity, int position);
    }
}
