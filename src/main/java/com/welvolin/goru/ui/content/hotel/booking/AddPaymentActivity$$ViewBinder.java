/*
 * Binds the payment form's views and click handlers to an AddPaymentActivity after the parent
 * binder has bound its own views. bind looks up each required view by resource id, casts it into
 * the matching field on the activity, and attaches debounced click listeners that forward taps on
 * the payment-method field and the add-payment button to the activity. unbind calls the parent
 * unbind and then nulls the same eight fields. bind needs the layout already set, since
 * findRequiredView throws when an id is missing.
 */
package com.welvolin.goru.ui.content.hotel.booking;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class AddPaymentActivity$$ViewBinder<T extends AddPaymentActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first so the base activity's bindings exist before these are added.
    super.bind(finder, target, source);

    View view;
    // This one view is both a stored field and a click target, so a single lookup feeds the cast
    // and the listener.
    view = finder.findRequiredView(source, R.id.input_payment_method, "field 'paymentMethodEditText' and method 'onPaymentMethodClicked'");
    target.paymentMethodEditText = finder.castView(view, R.id.input_payment_method, "field 'paymentMethodEditText'");
    // The debouncing listener ignores rapid repeat taps, so one tap opens the card-type dialog
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPaymentMethodClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.input_holder_name, "field 'holderNameEditText'");
    target.holderNameEditText = finder.castView(view, R.id.input_holder_name, "field 'holderNameEditText'");
    view = finder.findRequiredView(source, R.id.input_card_number, "field 'cardNumberEditText'");
    target.cardNumberEditText = finder.castView(view, R.id.input_card_number, "field 'cardNumberEditText'");
    view = finder.findRequiredView(source, R.id.input_exp_month, "field 'expMonthEditText'");
    target.expMonthEditText = finder.castView(view, R.id.input_exp_month, "field 'expMonthEditText'");
    view = finder.findRequiredView(source, R.id.input_exp_year, "field 'expYearEditText'");
    target.expYearEditText = finder.castView(view, R.id.input_exp_year, "field 'expYearEditText'");
    view = finder.findRequiredView(source, R.id.input_exp_ccv, "field 'ccvEditText'");
    target.ccvEditText = finder.castView(view, R.id.input_exp_ccv, "field 'ccvEditText'");
    view = finder.findRequiredView(source, R.id.input_country_of_bank, "field 'bankCountryEditText'");
    target.bankCountryEditText = finder.castView(view, R.id.input_country_of_bank, "field 'bankCountryEditText'");
    view = finder.findRequiredView(source, R.id.input_bank_name, "field 'bankNameEditText'");
    target.bankNameEditText = finder.castView(view, R.id.input_bank_name, "field 'bankNameEditText'");
    // The button is looked up only to attach its listener, and no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.button_add_payment, "method 'onAddPaymentButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddPaymentButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // Nulling every bound field drops the activity's references to its views once unbinding is
    // done.
    target.paymentMethodEditText = null;
    target.holderNameEditText = null;
    target.cardNumberEditText = null;
    target.expMonthEditText = null;
    target.expYearEditText = null;
    target.ccvEditText = null;
    target.bankCountryEditText = null;
    target.bankNameEditText = null;
  }
}
