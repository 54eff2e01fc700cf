/*
 * Attaches the outlet map screen's three address text views and the directions button handler to
 * an OutletMapActivity, after the base activity binding. unbind nulls the three text view fields
 * once the parent has cleared its own.
 */
package com.welvolin.goru.ui.content.deal;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class OutletMapActivity$$ViewBinder<T extends com.welvolin.goru.ui.content.deal.OutletMapActivity> extends com.welvolin.goru.ui.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.text_address_name, "field 'addressNameTextView'");
    target.addressNameTextView = finder.castView(view, R.id.text_address_name, "field 'addressNameTextView'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'addressTextView'");
    target.addressTextView = finder.castView(view, R.id.text_address, "field 'addressTextView'");
    view = finder.findRequiredView(source, R.id.text_outlet_phone, "field 'phoneTextView'");
    target.phoneTextView = finder.castView(view, R.id.text_outlet_phone, "field 'phoneTextView'");
    // The directions button has no field; its only binding is the debounced click that calls
    // onDirectionButtonClicked.
    view = finder.findRequiredView(source, R.id.button_direction, "method 'onDirectionButtonClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onDirectionButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.addressNameTextView = null;
    target.addressTextView = null;
    target.phoneTextView = null;
  }
}
