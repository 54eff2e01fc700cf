/*
 * Binds the add-payment screen's views to the activity's fields and click handlers, and releases
 * those fields on unbind. bind() runs the base class binding first, then looks up each input by
 * id, casts it into its field and attaches debounced click listeners to the payment-method field
 * and the add button. unbind() clears only the fields set here.
 */
package com.welvolin.goru.ui.content.citytour.booking;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class AddPaymentCityTourActivity$$ViewBinder<T extends AddPaymentCityTourActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base views are bound first, so anything the parent binder sets is in place before these
    // inputs.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.input_payment_method, "field 'paymentMethodEditText' and method 'onPaymentMethodClicked'");
    target.paymentMethodEditText = finder.castView(view, R.id.input_payment_method, "field 'paymentMethodEditText'");
    // DebouncingOnClickListener drops further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onPaymentMethodClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.input_first_name, "field 'firstNameEditText'");
    target.firstNameEditText = finder.castView(view, R.id.input_first_name, "field 'firstNameEditText'");
    view = finder.findRequiredView(source, R.id.input_last_name, "field 'lastNameEditText'");
    target.lastNameEditText = finder.castView(view, R.id.input_last_name, "field 'lastNameEditText'");
    view = finder.findRequiredView(source, R.id.input_card_number, "field 'cardNumberEditText'");
    target.cardNumberEditText = finder.castView(view, R.id.input_card_number, "field 'cardNumberEditText'");
    view = finder.findRequiredView(source, R.id.input_exp_month, "field 'expMonthEditText'");
    target.expMonthEditText = finder.castView(view, R.id.input_exp_month, "field 'expMonthEditText'");
    view = finder.findRequiredView(source, R.id.input_exp_year, "field 'expYearEditText'");
    target.expYearEditText = finder.castView(view, R.id.input_exp_year, "field 'expYearEditText'");
    view = finder.findRequiredView(source, R.id.input_exp_ccv, "field 'ccvEditText'");
    target.ccvEditText = finder.castView(view, R.id.input_exp_ccv, "field 'ccvEditText'");
    // The button is bound only for its click, with no field, so unbind() has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.button_add_payment, "method 'onAddPaymentButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onAddPaymentButtonClicked();
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind() stay on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.paymentMethodEditText = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.cardNumberEditText = null;
    target.expMonthEditText = null;
    target.expYearEditText = null;
    target.ccvEditText = null;
  }
}
