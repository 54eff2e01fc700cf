/*
 * Shows all facilities of a hotel in a FeatureGridView. onCreate sets the layout, reads the
 * Parceler-wrapped facility list from the "facilities" extra and binds it to the grid, then sets
 * the title to the hotel facilities string.
 */
package com.welvolin.goru.ui.content.hotel;

import android.os.Bundle;

import butterknife.Bind;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.Facility;
import com.welvolin.goru.ui.base.PopupActivity;

import java.util.List;

import org.parceler.Parcels;

/**
 * Lists every facility of a hotel, grouped, from the "facilities" extra.
 */
public class HotelFeaturesActivity extends PopupActivity {
  public static final String FACILITIES_KEY = "facilities";

  @Bind(R.id.grid_features) FeatureGridView featureGridView;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hotel_features);
    // The extra must hold a Parcels-wrapped List<Facility>; the unwrapped list goes straight to
    // the grid.
    List<Facility> facilities = Parcels.unwrap(getIntent().getExtras().getParcelable(FACILITIES_KEY));
    featureGridView.bind(facilities);
    setTitle(R.string.hotel_facilities);
  }

  @Override protected String getScreenName() {
    return "Stay Features";
  }

  @Override public List<Object> getModules() {
    return null;
  }
}
