/*
 * Looks up each view the order summary activity needs, casts it to the matching field's type and
 * stores it on the target, after the base activity binder has handled the inherited fields. Four
 * views also get a debouncing click listener that calls a handler on the target: the price text,
 * the passport country input, the add-payment text and the submit button. unbind calls the base
 * unbind and then sets every field bound here back to null. The fields stay null until bind has
 * run.
 */
package com.welvolin.goru.ui.content.hotel.booking;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class AgodaOrderSummaryActivity$$ViewBinder<T extends AgodaOrderSummaryActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which throws an IllegalStateException carrying the
   * quoted description when the id is absent. A layout missing any of these ids therefore fails
   * here, not later through a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder fills the fields declared on the base activity before this class fills its
    // own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.spinner_title, "field 'titleSpinner'");
    target.titleSpinner = finder.castView(view, R.id.spinner_title, "field 'titleSpinner'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.text_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.text_description, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.text_description, "field 'descriptionTextView'");
    view = finder.findRequiredView(source, R.id.text_date, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.text_date, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.text_guest, "field 'guestInfoTextView'");
    target.guestInfoTextView = finder.castView(view, R.id.text_guest, "field 'guestInfoTextView'");
    // One lookup serves both a field and a click handler, so the description names both, and the
    // same view object receives the listener below.
    view = finder.findRequiredView(source, R.id.text_price, "field 'priceTextView' and method 'onPriceTextClicked'");
    target.priceTextView = finder.castView(view, R.id.text_price, "field 'priceTextView'");
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself, so a
    // quick double tap calls onPriceTextClicked once. target is final so the anonymous listener
    // can capture it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onPriceTextClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.input_first_name, "field 'firstNameEditText'");
    target.firstNameEditText = finder.castView(view, R.id.input_first_name, "field 'firstNameEditText'");
    view = finder.findRequiredView(source, R.id.input_last_name, "field 'lastNameEditText'");
    target.lastNameEditText = finder.castView(view, R.id.input_last_name, "field 'lastNameEditText'");
    view = finder.findRequiredView(source, R.id.input_country_code, "field 'countryCodeEditText'");
    target.countryCodeEditText = finder.castView(view, R.id.input_country_code, "field 'countryCodeEditText'");
    view = finder.findRequiredView(source, R.id.input_phone, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, R.id.input_phone, "field 'phoneEditText'");
    // The passport-country input is both a field and a click target, so tapping it calls
    // onCountryOfPassportSelected through the same kind of debouncing listener.
    view = finder.findRequiredView(source, R.id.input_country, "field 'countryEditText' and method 'onCountryOfPassportSelected'");
    target.countryEditText = finder.castView(view, R.id.input_country, "field 'countryEditText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCountryOfPassportSelected();
        }
      });
    // The price-detail section is stored as the found View with no castView step, so no type check
    // runs for this field.
    view = finder.findRequiredView(source, R.id.section_price_detail, "field 'sectionPriceView'");
    target.sectionPriceView = view;
    view = finder.findRequiredView(source, R.id.text_room_charge, "field 'roomChargeTextView'");
    target.roomChargeTextView = finder.castView(view, R.id.text_room_charge, "field 'roomChargeTextView'");
    view = finder.findRequiredView(source, R.id.text_tax_and_service, "field 'taxAndServiceTextView'");
    target.taxAndServiceTextView = finder.castView(view, R.id.text_tax_and_service, "field 'taxAndServiceTextView'");
    view = finder.findRequiredView(source, R.id.text_payment_method, "field 'paymentMethodTextView'");
    target.paymentMethodTextView = finder.castView(view, R.id.text_payment_method, "field 'paymentMethodTextView'");
    view = finder.findRequiredView(source, R.id.input_email, "field 'emailTextView'");
    target.emailTextView = finder.castView(view, R.id.input_email, "field 'emailTextView'");
    // The add-payment text and the submit button are looked up only to attach click handlers;
    // neither has a field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.text_add_payment, "method 'onAddPaymentMethodClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAddPaymentMethodClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.button_submit, "method 'onSumitButtonClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSumitButtonClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only fields are reset here; the click listeners attached in bind stay on the views.
    target.titleSpinner = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.dateTextView = null;
    target.guestInfoTextView = null;
    target.priceTextView = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.countryCodeEditText = null;
    target.phoneEditText = null;
    target.countryEditText = null;
    target.sectionPriceView = null;
    target.roomChargeTextView = null;
    target.taxAndServiceTextView = null;
    target.paymentMethodTextView = null;
    target.emailTextView = null;
  }
}
