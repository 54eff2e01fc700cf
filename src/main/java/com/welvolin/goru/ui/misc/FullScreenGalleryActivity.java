/*
 * Reads a wrapped list of image strings and a start index from the launching intent's extras,
 * shows the images in a ViewPager through BackdropPagerAdapter, and puts the image count in the
 * title.
 */
package com.welvolin.goru.ui.misc;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.PopupActivity;
import com.welvolin.goru.ui.custom.BackdropPagerAdapter;

import java.util.List;

import org.parceler.Parcels;

/**
 * Pages through the images passed under "images", starting at "picked_item_position".
 */
public class FullScreenGalleryActivity extends PopupActivity {
  public static final String IMAGES_KEY = "images";
  public static final String PICKED_ITEM_POSITION_KEY = "picked_item_position";

  @Bind(R.id.pager_gallery) ViewPager galleryViewPager;

  List<String> images;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_full_screen_gallery);
    Bundle extras = getIntent().getExtras();
    // Parcels.unwrap turns the wrapped extra back into the list; the extras bundle must be
    // present.
    images = Parcels.unwrap(extras.getParcelable(IMAGES_KEY));
    // When the index extra is absent, the gallery opens at the first image.
    int position = extras.getInt(PICKED_ITEM_POSITION_KEY, 0);
    galleryViewPager.setAdapter(new BackdropPagerAdapter(this, images));
    galleryViewPager.setCurrentItem(position);
    // The count is appended to the photos string; for example, with 5 images the title ends with "
    // (5) ".
    setTitle(getString(R.string.photos) + String.format(" (%d) ", images.size()));
  }

  @Override protected String getScreenName() {
    return "Full Screen Gallery";
  }

  @Override public List<Object> getModules() {
    return null;
  }
}
