/*
 * Turns a list of image URLs into ViewPager pages. instantiateItem builds a center-cropped
 * ImageView for each position, loads its URL through ImageLoader and adds it to the container;
 * destroyItem removes that same view, since the view itself is the page key. setData only swaps
 * the list, so the caller must still call notifyDataSetChanged. getItemPosition then reports every
 * page as gone, so all pages are rebuilt.
 */
package com.welvolin.goru.ui.custom;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welvolin.goru.common.util.ImageLoader;

import java.util.List;

/**
 * One full-size image page per URL; a tap on a page reports the whole list and the page position.
 */
public class BackdropPagerAdapter extends PagerAdapter {
  private Context context;
  private List<String> images;
  private OnItemClickListener onItemClickListener;

  public BackdropPagerAdapter(Context context, List<String> images) {
    this.context = context;
    this.images = images;
  }

  public void setData(List<String> images) {
    this.images = images;
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  @Override public int getCount() {
    // A null list shows zero pages instead of failing.
    return images == null ? 0 : images.size();
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override public Object instantiateItem(ViewGroup container, final int position) {
    ImageView imageView = new ImageView(context);
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    ImageLoader.loadUrlToImageView(context, images.get(position), imageView);
    // The listener is read at tap time, so one set after the pages exist still gets clicks; with
    // no listener a tap does nothing.
    imageView.setOnClickListener(v -> {
      if (onItemClickListener != null) {
        onItemClickListener.onItemClick(images, position);
      }
    });
    container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    return imageView;
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

  public interface OnItemClickListener {
    void onItemClick(List<String> images, int position);
  }
}
