/*
 * Connects GuideDetailActivity's bound fields and its try-again click to views in the source. bind
 * lets the BaseDetailActivity binder fill the shared fields first. It then finds each required
 * view by id and casts it to the field's type, with the description string naming the field on
 * failure. unbind clears the parent's fields, then the five fields bound here.
 */
package com.welvolin.goru.ui.content.guide;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class GuideDetailActivity$$ViewBinder<T extends com.welvolin.goru.ui.content.guide.GuideDetailActivity> extends com.welvolin.goru.ui.base.BaseDetailActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.slider_backdrop, "field 'backdropSlider'");
    target.backdropSlider = finder.castView(view, R.id.slider_backdrop, "field 'backdropSlider'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.text_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.text_top_description, "field 'topDescriptionTextView'");
    target.topDescriptionTextView = finder.castView(view, R.id.text_top_description, "field 'topDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.description_about, "field 'aboutDescriptionView'");
    target.aboutDescriptionView = finder.castView(view, R.id.description_about, "field 'aboutDescriptionView'");
    // The debouncing listener drops taps that come before it resets, so rapid taps on try-again
    // issue one reload.
    view = finder.findRequiredView(source, R.id.button_try_again, "method 'onTryAgainButtonClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onTryAgainButtonClicked();
      }
    });
  }

  /**
   * The fields nulled here must stay in step with those assigned in bind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.backdropSlider = null;
    target.nameTextView = null;
    target.ratingBar = null;
    target.topDescriptionTextView = null;
    target.aboutDescriptionView = null;
  }
}
