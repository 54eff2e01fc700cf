/*
 * Attaches the deal detail screen's views and click handlers to a DealDetailActivity, on top of
 * what the base detail binder sets. bind first lets the parent bind, then looks up each view by
 * resource id through the Finder. It casts the view to the field's type where the field is more
 * specific than View, and hangs debouncing click listeners on some views that call the activity's
 * handler methods. unbind lets the parent clear its fields and then nulls every field set here, so
 * the activity holds no view references after it.
 */
package com.welvolin.goru.ui.content.deal;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class DealDetailActivity$$ViewBinder<T extends com.welvolin.goru.ui.content.deal.DealDetailActivity> extends com.welvolin.goru.ui.base.BaseDetailActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first so the fields declared in the base detail activity are set before this
    // screen's own views.
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field so the failure points at it.
    view = finder.findRequiredView(source, R.id.slider_backdrop, "field 'backdropSlider'");
    target.backdropSlider = finder.castView(view, R.id.slider_backdrop, "field 'backdropSlider'");
    view = finder.findRequiredView(source, R.id.text_toolbar_title, "field 'toolbarTitleTextView'");
    target.toolbarTitleTextView = finder.castView(view, R.id.text_toolbar_title, "field 'toolbarTitleTextView'");
    view = finder.findRequiredView(source, R.id.view_loading, "field 'loadingView'");
    // loadingView, errorView and phoneIconView are plain View fields, so they are assigned
    // directly without castView.
    target.loadingView = view;
    view = finder.findRequiredView(source, R.id.progress_loading, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progress_loading, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.errorView = view;
    view = finder.findRequiredView(source, R.id.text_short_description, "field 'shortDescriptionTextView'");
    target.shortDescriptionTextView = finder.castView(view, R.id.text_short_description, "field 'shortDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.text_top_exp, "field 'topExpTextView'");
    target.topExpTextView = finder.castView(view, R.id.text_top_exp, "field 'topExpTextView'");
    view = finder.findRequiredView(source, R.id.text_redemptions_left, "field 'redemptionsLeftTextView'");
    target.redemptionsLeftTextView = finder.castView(view, R.id.text_redemptions_left, "field 'redemptionsLeftTextView'");
    view = finder.findRequiredView(source, R.id.text_exp, "field 'expTextView'");
    target.expTextView = finder.castView(view, R.id.text_exp, "field 'expTextView'");
    view = finder.findRequiredView(source, R.id.text_website, "field 'websiteTextView'");
    target.websiteTextView = finder.castView(view, R.id.text_website, "field 'websiteTextView'");
    view = finder.findRequiredView(source, R.id.text_description, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.text_description, "field 'descriptionTextView'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.text_show_all_outlet, "field 'showAllOutletsTextView' and method 'onShowMoreOutletClick'");
    target.showAllOutletsTextView = finder.castView(view, R.id.text_show_all_outlet, "field 'showAllOutletsTextView'");
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap runs the handler
    // once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onShowMoreOutletClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_outlet_address, "field 'outletAddressTextView'");
    target.outletAddressTextView = finder.castView(view, R.id.text_outlet_address, "field 'outletAddressTextView'");
    view = finder.findRequiredView(source, R.id.text_outlet_phone, "field 'outletPhoneTextView'");
    target.outletPhoneTextView = finder.castView(view, R.id.text_outlet_phone, "field 'outletPhoneTextView'");
    view = finder.findRequiredView(source, R.id.button_flash, "field 'flashButton' and method 'onFlashButtonClicked'");
    target.flashButton = finder.castView(view, R.id.button_flash, "field 'flashButton'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onFlashButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.text_top_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.text_price, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.image_outlet_phone, "field 'phoneIconView'");
    target.phoneIconView = view;
    // A view bound only to a handler gets no field, and the activity reaches it only through that
    // handler.
    view = finder.findRequiredView(source, R.id.layout_try_again, "method 'onTryAgainButtonClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onTryAgainButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_show_more, "method 'onShowMoreClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onShowMoreClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_terms_and_conditions, "method 'onTermsAndConditionsClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onTermsAndConditionsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_map, "method 'onMapClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onMapClick();
      }
    });
  }

  /**
   * Only field references are dropped here; the listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.backdropSlider = null;
    target.toolbarTitleTextView = null;
    target.loadingView = null;
    target.progressView = null;
    target.errorView = null;
    target.shortDescriptionTextView = null;
    target.topExpTextView = null;
    target.redemptionsLeftTextView = null;
    target.expTextView = null;
    target.websiteTextView = null;
    target.descriptionTextView = null;
    target.showAllOutletsTextView = null;
    target.outletAddressTextView = null;
    target.outletPhoneTextView = null;
    target.flashButton = null;
    target.titleTextView = null;
    target.priceTextView = null;
    target.phoneIconView = null;
  }
}
