/*
 * Pager adapter over a fixed list of entities. instantiateItem inflates one of two layouts by
 * entity type, binds it, attaches a click handler and adds it to the container. It returns the
 * view itself as the page key, so destroyItem removes that view and isViewFromObject compares by
 * identity.
 */
package com.welvolin.goru.ui.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvolin.goru.R;
import com.welvolin.goru.common.util.ImageLoader;
import com.welvolin.goru.data.model.Entity;
import com.welvolin.goru.data.model.EntityType;

import java.util.List;

/**
 * Pages of the home slider: an image card per entity, and a plan card for FIGO entities (the
 * user's plan volume and expiry when the entity carries a purchased plan).
 */
public class SliderAdapter extends PagerAdapter {

  private final Context context;
  private final List<Entity> entities;
  /**
   * May stay null; clicks are then ignored. Each click reads this field at click time, so it can
   * be set after pages exist.
   */
  private OnItemInteractionListener listener;

  public SliderAdapter(Context context, List<Entity> entities) {
    this.context = context;
    this.entities = entities;
  }

  public void setOnItemInteractionListener(OnItemInteractionListener listener) {
    this.listener = listener;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Entity entity = entities.get(position);
    View view;
    if (entity.getEntityType() == EntityType.FIGO) {
      view = LayoutInflater.from(context).inflate(R.layout.item_slider_figo, container, false);
      bindFigoPlan(view, entity);
    } else {
      view = LayoutInflater.from(context).inflate(R.layout.item_slider, container, false);
      bindEntity(view, entity);
    }
    view.setOnClickListener(v -> {
      if (listener != null) {
        listener.onItemClick(entity);
      }
    });
    container.addView(view);
    return view;
  }

  private void bindEntity(View view, Entity entity) {
    ImageView imageView = (ImageView) view.findViewById(R.id.image_background);
    // Uses the first image in the list. A null or empty list falls back to the placeholder
    // drawable.
    if (entity.getListImage() != null && entity.getListImage().size() > 0) {
      ImageLoader.loadUrlToImageView(context, entity.getListImage().get(0), imageView);
    } else {
      ImageLoader.loadUrlToImageView(context, R.drawable.image_placeholder, imageView);
    }
    ((TextView) view.findViewById(R.id.text_title)).setText(entity.getName());
    ((TextView) view.findViewById(R.id.text_description)).setText(entity.getDescription());
  }

  private void bindFigoPlan(View view, Entity entity) {
    ((TextView) view.findViewById(R.id.text_title)).setText(entity.getName());
    TextView volumeTextView = (TextView) view.findViewById(R.id.text_volume);
    TextView expirationTextView = (TextView) view.findViewById(R.id.text_expiration);
    // Volume and expiry are each shown only when present, so a FIGO entity without a plan shows
    // only its title and description.
    if (entity.getVolume() != null) {
      volumeTextView.setVisibility(View.VISIBLE);
      volumeTextView.setText(entity.getVolume());
    } else {
      volumeTextView.setVisibility(View.GONE);
    }
    if (entity.getExpirationDate() != null) {
      expirationTextView.setVisibility(View.VISIBLE);
      // The expiration value is passed unchanged into the format string.
      expirationTextView.setText(String.format(context.getString(R.string.figo_plan_expires_format), entity.getExpirationDate()));
    } else {
      expirationTextView.setVisibility(View.GONE);
    }
    ((TextView) view.findViewById(R.id.text_description)).setText(entity.getDescription());
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    // A null list counts as zero pages, so instantiateItem is never asked for one.
    return entities == null ? 0 : entities.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Identity works because instantiateItem returns the page view as its key.
    return view == object;
  }

  public interface OnItemInteractionListener {
    void onItemClick(Entity entity);
  }
}
