package com.welvolin.goru.ui.content.citytour;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class CityTourDetailActivity$$ViewBinder<T extends com.welvolin.goru.ui.content.citytour.CityTourDetailActivity> extends com.welvolin.goru.ui.base.BaseDetailActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.slider_backdrop, "field 'backdropSlider'");
    target.backdropSlider = finder.castView(view, R.id.slider_backdrop, "field 'backdropSlider'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.text_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.text_price, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.text_duration, "field 'durationTextView'");
    target.durationTextView = finder.castView(view, R.id.text_duration, "field 'durationTextView'");
    view = finder.findRequiredView(source, R.id.description_about, "field 'aboutDescriptionView'");
    target.aboutDescriptionView = finder.castView(view, R.id.description_about, "field 'aboutDescriptionView'");
    view = finder.findRequiredView(source, R.id.section_highlights, "field 'highlightsSectionView'");
    target.highlightsSectionView = finder.castView(view, R.id.section_highlights, "field 'highlightsSectionView'");
    view = finder.findRequiredView(source, R.id.section_additional_info, "field 'additionalInfoSectionView'");
    target.additionalInfoSectionView = finder.castView(view, R.id.section_additional_info, "field 'additionalInfoSectionView'");
    view = finder.findRequiredView(source, R.id.section_cancellation, "field 'cancellationSectionView'");
    target.cancellationSectionView = finder.castView(view, R.id.section_cancellation, "field 'cancellationSectionView'");
    view = finder.findRequiredView(source, R.id.button_request_booking, "method 'onRequestBookingClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onRequestBookingClick();
      }
    });
    view = finder.findRequiredView(source, R.id.button_try_again, "method 'onTryAgainButtonClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onTryAgainButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.backdropSlider = null;
    target.nameTextView = null;
    target.priceTextView = null;
    target.durationTextView = null;
    target.aboutDescriptionView = null;
    target.highlightsSectionView = null;
    target.additionalInfoSectionView = null;
    target.cancellationSectionView = null;
  }
}
