/*
 * Binds RestaurantDetailActivity's views after BaseDetailActivity's binder has bound the shared
 * ones. Twenty fields are looked up by id and cast to their declared types, and four views are
 * wired to click handlers: show more, map, retry and request booking. unbind clears the same
 * twenty fields after the base binder clears its own.
 */
package com.welvolin.goru.ui.content.restaurant;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class RestaurantDetailActivity$$ViewBinder<T extends com.welvolin.goru.ui.content.restaurant.RestaurantDetailActivity> extends com.welvolin.goru.ui.base.BaseDetailActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the detail screen's shared views are set before these.
    super.bind(finder, target, source);
    View view;
    // Each lookup fails with the quoted field description if the id is absent, so every id listed
    // here must exist in the activity's layout; castView fails the same way if the view is not of
    // the field's type.
    view = finder.findRequiredView(source, R.id.text_address, "field 'restaurantAddressTextView'");
    target.restaurantAddressTextView = finder.castView(view, R.id.text_address, "field 'restaurantAddressTextView'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.text_price, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.text_dollar_signs, "field 'dollarSignsTextView'");
    target.dollarSignsTextView = finder.castView(view, R.id.text_dollar_signs, "field 'dollarSignsTextView'");
    view = finder.findRequiredView(source, R.id.thumbnail_view, "field 'thumbnailView'");
    target.thumbnailView = finder.castView(view, R.id.thumbnail_view, "field 'thumbnailView'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'restaurantNameTextView'");
    target.restaurantNameTextView = finder.castView(view, R.id.text_name, "field 'restaurantNameTextView'");
    view = finder.findRequiredView(source, R.id.text_top_description, "field 'topDescriptionTextView'");
    target.topDescriptionTextView = finder.castView(view, R.id.text_top_description, "field 'topDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.slider_backdrop, "field 'backdropSlider'");
    target.backdropSlider = finder.castView(view, R.id.slider_backdrop, "field 'backdropSlider'");
    view = finder.findRequiredView(source, R.id.description_about, "field 'aboutDescriptionView'");
    target.aboutDescriptionView = finder.castView(view, R.id.description_about, "field 'aboutDescriptionView'");
    view = finder.findRequiredView(source, R.id.description_hours, "field 'hoursDescriptionView'");
    target.hoursDescriptionView = finder.castView(view, R.id.description_hours, "field 'hoursDescriptionView'");
    view = finder.findRequiredView(source, R.id.description_cuisine, "field 'cuisineDescriptionView'");
    target.cuisineDescriptionView = finder.castView(view, R.id.description_cuisine, "field 'cuisineDescriptionView'");
    view = finder.findRequiredView(source, R.id.photo_group_view, "field 'photoGroupView'");
    target.photoGroupView = finder.castView(view, R.id.photo_group_view, "field 'photoGroupView'");
    view = finder.findRequiredView(source, R.id.view_reviews, "field 'dineDetailReviewView'");
    target.dineDetailReviewView = finder.castView(view, R.id.view_reviews, "field 'dineDetailReviewView'");
    view = finder.findRequiredView(source, R.id.text_map_address, "field 'mapAddressTextView'");
    target.mapAddressTextView = finder.castView(view, R.id.text_map_address, "field 'mapAddressTextView'");
    view = finder.findRequiredView(source, R.id.btn_uber, "field 'rideRequestButton'");
    target.rideRequestButton = finder.castView(view, R.id.btn_uber, "field 'rideRequestButton'");
    view = finder.findRequiredView(source, R.id.grid_facilities, "field 'facilitiesView'");
    target.facilitiesView = finder.castView(view, R.id.grid_facilities, "field 'facilitiesView'");
    view = finder.findRequiredView(source, R.id.view_video, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.view_video, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.video_thumbnail, "field 'videoThumbnailView'");
    target.videoThumbnailView = finder.castView(view, R.id.video_thumbnail, "field 'videoThumbnailView'");
    view = finder.findRequiredView(source, R.id.text_distance, "field 'distanceTextView'");
    target.distanceTextView = finder.castView(view, R.id.text_distance, "field 'distanceTextView'");
    view = finder.findRequiredView(source, R.id.section_distance, "field 'distanceView'");
    target.distanceView = finder.castView(view, R.id.section_distance, "field 'distanceView'");
    // Each of the four click bindings below uses a debouncing listener that drops rapid repeat
    // clicks; these views are not stored in fields.
    view = finder.findRequiredView(source, R.id.text_show_more, "method 'onShowMoreClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onShowMoreClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.view_map, "method 'onMapClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onMapClicked();
      }
    });
    // Retry uses the btn_try_again id, not the button_try_again id that RoomListActivity's binder
    // uses.
    view = finder.findRequiredView(source, R.id.btn_try_again, "method 'onTryAgainButtonClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onTryAgainButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_request_booking_fake, "method 'onRequestBookingClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onRequestBookingClick();
      }
    });
  }

  /**
   * Nulls only the fields; the four click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.restaurantAddressTextView = null;
    target.priceTextView = null;
    target.dollarSignsTextView = null;
    target.thumbnailView = null;
    target.restaurantNameTextView = null;
    target.topDescriptionTextView = null;
    target.ratingBar = null;
    target.backdropSlider = null;
    target.aboutDescriptionView = null;
    target.hoursDescriptionView = null;
    target.cuisineDescriptionView = null;
    target.photoGroupView = null;
    target.dineDetailReviewView = null;
    target.mapAddressTextView = null;
    target.rideRequestButton = null;
    target.facilitiesView = null;
    target.videoView = null;
    target.videoThumbnailView = null;
    target.distanceTextView = null;
    target.distanceView = null;
  }
}
