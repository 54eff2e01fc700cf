/*
 * Binds the tour detail screen's 20 view fields and its four buttons, after the parent binder has
 * done BaseDetailActivity's part. Each field is looked up by id with the Finder, cast to its
 * declared type and stored; the buttons get click listeners that call the matching handlers on the
 * target. unbind clears the same 20 fields.
 */
package com.welvolin.goru.ui.content.tour;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class TourDetailActivity$$ViewBinder<T extends com.welvolin.goru.ui.content.tour.TourDetailActivity> extends com.welvolin.goru.ui.base.BaseDetailActivity$$ViewBinder<T> {
  /**
   * Each id must exist in the layout the target uses, or the Finder fails on the first one
   * missing, naming the field or method given in the third argument.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    // A single local is reused for every lookup.
    View view;
    // The tour name lives in the view with id text_name.
    view = finder.findRequiredView(source, R.id.text_name, "field 'tourNameTextView'");
    target.tourNameTextView = finder.castView(view, R.id.text_name, "field 'tourNameTextView'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.text_price, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.text_distance, "field 'distanceTextView'");
    target.distanceTextView = finder.castView(view, R.id.text_distance, "field 'distanceTextView'");
    // The distance container is kept apart from the distance text view.
    view = finder.findRequiredView(source, R.id.section_distance, "field 'distanceView'");
    target.distanceView = finder.castView(view, R.id.section_distance, "field 'distanceView'");
    view = finder.findRequiredView(source, R.id.text_map_address, "field 'mapAddressTextView'");
    target.mapAddressTextView = finder.castView(view, R.id.text_map_address, "field 'mapAddressTextView'");
    // This assignment comes after super.bind, so the field holds this lookup at the end of bind.
    view = finder.findRequiredView(source, R.id.text_toolbar_title, "field 'toolbarTitleTextView'");
    target.toolbarTitleTextView = finder.castView(view, R.id.text_toolbar_title, "field 'toolbarTitleTextView'");
    // The thumbnail, the backdrop slider and the photo group are separate image views on this
    // screen.
    view = finder.findRequiredView(source, R.id.thumbnail_view, "field 'thumbnailView'");
    target.thumbnailView = finder.castView(view, R.id.thumbnail_view, "field 'thumbnailView'");
    view = finder.findRequiredView(source, R.id.slider_backdrop, "field 'backdropSlider'");
    target.backdropSlider = finder.castView(view, R.id.slider_backdrop, "field 'backdropSlider'");
    view = finder.findRequiredView(source, R.id.photo_group_view, "field 'photoGroupView'");
    target.photoGroupView = finder.castView(view, R.id.photo_group_view, "field 'photoGroupView'");
    // Rating and the about and hours descriptions sit next to the facilities grid below.
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.description_about, "field 'aboutDescriptionView'");
    target.aboutDescriptionView = finder.castView(view, R.id.description_about, "field 'aboutDescriptionView'");
    view = finder.findRequiredView(source, R.id.description_hours, "field 'hoursDescriptionView'");
    target.hoursDescriptionView = finder.castView(view, R.id.description_hours, "field 'hoursDescriptionView'");
    view = finder.findRequiredView(source, R.id.grid_facilities, "field 'facilitiesView'");
    target.facilitiesView = finder.castView(view, R.id.grid_facilities, "field 'facilitiesView'");
    // Six description sections follow, each a required view with its own id.
    view = finder.findRequiredView(source, R.id.section_additional_info, "field 'additionalInfoDescriptionSectionView'");
    target.additionalInfoDescriptionSectionView = finder.castView(view, R.id.section_additional_info, "field 'additionalInfoDescriptionSectionView'");
    view = finder.findRequiredView(source, R.id.section_highlights, "field 'highlightsDescriptionSectionView'");
    target.highlightsDescriptionSectionView = finder.castView(view, R.id.section_highlights, "field 'highlightsDescriptionSectionView'");
    view = finder.findRequiredView(source, R.id.section_itinerary, "field 'itineraryDescriptionSectionView'");
    target.itineraryDescriptionSectionView = finder.castView(view, R.id.section_itinerary, "field 'itineraryDescriptionSectionView'");
    view = finder.findRequiredView(source, R.id.section_price_includes, "field 'priceIncludesSectionView'");
    target.priceIncludesSectionView = finder.castView(view, R.id.section_price_includes, "field 'priceIncludesSectionView'");
    view = finder.findRequiredView(source, R.id.section_price_excludes, "field 'priceExcludesDescriptionSectionView'");
    target.priceExcludesDescriptionSectionView = finder.castView(view, R.id.section_price_excludes, "field 'priceExcludesDescriptionSectionView'");
    view = finder.findRequiredView(source, R.id.section_safety, "field 'safetyDescriptionSectionView'");
    target.safetyDescriptionSectionView = finder.castView(view, R.id.section_safety, "field 'safetyDescriptionSectionView'");
    view = finder.findRequiredView(source, R.id.section_warnings, "field 'warningsDescriptionSectionView'");
    target.warningsDescriptionSectionView = finder.castView(view, R.id.section_warnings, "field 'warningsDescriptionSectionView'");
    // The four buttons are only click targets; their views are not stored.
    view = finder.findRequiredView(source, R.id.button_show_more, "method 'onShowMoreClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onShowMoreClicked();
      }
    });
    // The map button calls onMapClicked on the target.
    view = finder.findRequiredView(source, R.id.button_map, "method 'onMapClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onMapClicked();
      }
    });
    // Try again calls onTryAgainButtonClicked on the target.
    view = finder.findRequiredView(source, R.id.button_try_again, "method 'onTryAgainButtonClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onTryAgainButtonClicked();
      }
    });
    // The booking request button calls onRequestBookingClick on the target.
    view = finder.findRequiredView(source, R.id.button_request_booking, "method 'onRequestBookingClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onRequestBookingClick();
      }
    });
  }

  /**
   * Clears every field set in bind, in the same order, after the parent's unbind; the button
   * listeners stay in place.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.tourNameTextView = null;
    target.priceTextView = null;
    target.distanceTextView = null;
    target.distanceView = null;
    target.mapAddressTextView = null;
    target.toolbarTitleTextView = null;
    target.thumbnailView = null;
    target.backdropSlider = null;
    target.photoGroupView = null;
    target.ratingBar = null;
    target.aboutDescriptionView = null;
    target.hoursDescriptionView = null;
    target.facilitiesView = null;
    target.additionalInfoDescriptionSectionView = null;
    target.highlightsDescriptionSectionView = null;
    target.itineraryDescriptionSectionView = null;
    target.priceIncludesSectionView = null;
    target.priceExcludesDescriptionSectionView = null;
    target.safetyDescriptionSectionView = null;
    target.warningsDescriptionSectionView = null;
  }
}
