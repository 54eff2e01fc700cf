/*
 * Connects HotelDetailActivity's many bound fields and six click handlers to views in the source.
 * bind lets the BaseDetailActivity binder run first. Each view here is then found with
 * findRequiredView and either cast into a field or given a debouncing click listener that calls
 * one activity method. unbind runs the parent's unbind first, then nulls every field assigned
 * here.
 */
package com.welvolin.goru.ui.content.hotel;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class HotelDetailActivity$$ViewBinder<T extends com.welvolin.goru.ui.content.hotel.HotelDetailActivity> extends com.welvolin.goru.ui.base.BaseDetailActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.thumbnail_view, "field 'thumbnailView'");
    target.thumbnailView = finder.castView(view, R.id.thumbnail_view, "field 'thumbnailView'");
    view = finder.findRequiredView(source, R.id.slider_backdrop, "field 'backdropSlider'");
    target.backdropSlider = finder.castView(view, R.id.slider_backdrop, "field 'backdropSlider'");
    view = finder.findRequiredView(source, R.id.text_hotel_name, "field 'hotelNameTextView'");
    target.hotelNameTextView = finder.castView(view, R.id.text_hotel_name, "field 'hotelNameTextView'");
    view = finder.findRequiredView(source, R.id.text_hotel_address, "field 'hotelAddressTextView'");
    target.hotelAddressTextView = finder.castView(view, R.id.text_hotel_address, "field 'hotelAddressTextView'");
    view = finder.findRequiredView(source, R.id.text_description, "field 'hotelDescriptionTextView'");
    target.hotelDescriptionTextView = finder.castView(view, R.id.text_description, "field 'hotelDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.text_map_address, "field 'mapAddressTextView'");
    target.mapAddressTextView = finder.castView(view, R.id.text_map_address, "field 'mapAddressTextView'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.text_description_rating, "field 'ratingDescriptionTextView'");
    target.ratingDescriptionTextView = finder.castView(view, R.id.text_description_rating, "field 'ratingDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.text_num_rating, "field 'ratingNumTextView'");
    target.ratingNumTextView = finder.castView(view, R.id.text_num_rating, "field 'ratingNumTextView'");
    view = finder.findRequiredView(source, R.id.grid_facilities, "field 'facilitiesView'");
    target.facilitiesView = finder.castView(view, R.id.grid_facilities, "field 'facilitiesView'");
    // Assigned after super.bind has run, so if the parent binder also sets toolbarTitleTextView,
    // this value from text_toolbar_title is the one that stays.
    view = finder.findRequiredView(source, R.id.text_toolbar_title, "field 'toolbarTitleTextView'");
    target.toolbarTitleTextView = finder.castView(view, R.id.text_toolbar_title, "field 'toolbarTitleTextView'");
    view = finder.findRequiredView(source, R.id.photo_group_view, "field 'photoGroupView'");
    target.photoGroupView = finder.castView(view, R.id.photo_group_view, "field 'photoGroupView'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.text_price, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.text_from, "field 'priceFromTextView'");
    target.priceFromTextView = finder.castView(view, R.id.text_from, "field 'priceFromTextView'");
    view = finder.findRequiredView(source, R.id.section_distance, "field 'distanceView'");
    target.distanceView = finder.castView(view, R.id.section_distance, "field 'distanceView'");
    view = finder.findRequiredView(source, R.id.text_distance, "field 'distanceTextView'");
    target.distanceTextView = finder.castView(view, R.id.text_distance, "field 'distanceTextView'");
    // The whole "more description" container takes the tap, not just a label, and it calls
    // onShowMoreClicked.
    view = finder.findRequiredView(source, R.id.layout_container_more_description, "method 'onShowMoreClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onShowMoreClicked();
      }
    });
    // Tapping the hotel policies section calls onPolicyClicked; the debouncing listener drops
    // rapid repeat taps.
    view = finder.findRequiredView(source, R.id.section_view_hotel_policies, "method 'onPolicyClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onPolicyClicked();
      }
    });
    // Tapping the facilities detail section calls onFacilitiesDetailClicked.
    view = finder.findRequiredView(source, R.id.section_view_facilities_detail, "method 'onFacilitiesDetailClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onFacilitiesDetailClicked();
      }
    });
    // Clicks are taken from the view with id google_map_mask rather than the map itself, and they
    // call onMapClicked.
    view = finder.findRequiredView(source, R.id.google_map_mask, "method 'onMapClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onMapClicked();
      }
    });
    // Tapping the booking request button calls onBookingRequestClick; debouncing keeps a double
    // tap from starting two requests.
    view = finder.findRequiredView(source, R.id.button_request_booking, "method 'onBookingRequestClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onBookingRequestClick();
      }
    });
    // Try-again calls onTryAgainButtonClicked, the retry path after a failed detail load.
    view = finder.findRequiredView(source, R.id.button_try_again, "method 'onTryAgainButtonClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onTryAgainButtonClicked();
      }
    });
  }

  /**
   * Every field assigned in bind is nulled here, toolbarTitleTextView included; a field added to
   * bind must be added here too.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.thumbnailView = null;
    target.backdropSlider = null;
    target.hotelNameTextView = null;
    target.hotelAddressTextView = null;
    target.hotelDescriptionTextView = null;
    target.mapAddressTextView = null;
    target.ratingBar = null;
    target.ratingDescriptionTextView = null;
    target.ratingNumTextView = null;
    target.facilitiesView = null;
    target.toolbarTitleTextView = null;
    target.photoGroupView = null;
    target.priceTextView = null;
    target.priceFromTextView = null;
    target.distanceView = null;
    target.distanceTextView = null;
  }
}
