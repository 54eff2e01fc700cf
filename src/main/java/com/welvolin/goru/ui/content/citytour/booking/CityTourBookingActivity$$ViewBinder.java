package com.welvolin.goru.ui.content.citytour.booking;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class CityTourBookingActivity$$ViewBinder<T extends com.welvolin.goru.ui.content.citytour.booking.CityTourBookingActivity> extends com.welvolin.goru.ui.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.text_date, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.text_date, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.spinner_time, "field 'timeSpinner'");
    target.timeSpinner = finder.castView(view, R.id.spinner_time, "field 'timeSpinner'");
    view = finder.findRequiredView(source, R.id.picker_seats, "field 'seatPickerView'");
    target.seatPickerView = finder.castView(view, R.id.picker_seats, "field 'seatPickerView'");
    view = finder.findRequiredView(source, R.id.input_hotel, "field 'hotelEditText'");
    target.hotelEditText = finder.castView(view, R.id.input_hotel, "field 'hotelEditText'");
    view = finder.findRequiredView(source, R.id.input_first_name, "field 'firstNameEditText'");
    target.firstNameEditText = finder.castView(view, R.id.input_first_name, "field 'firstNameEditText'");
    view = finder.findRequiredView(source, R.id.input_last_name, "field 'lastNameEditText'");
    target.lastNameEditText = finder.castView(view, R.id.input_last_name, "field 'lastNameEditText'");
    view = finder.findRequiredView(source, R.id.input_email, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.input_email, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.input_phone, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, R.id.input_phone, "field 'phoneEditText'");
    view = finder.findRequiredView(source, R.id.text_payment_method, "field 'paymentMethodTextView' and method 'onPaymentMethodClick'");
    target.paymentMethodTextView = finder.castView(view, R.id.text_payment_method, "field 'paymentMethodTextView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onPaymentMethodClick();
      }
    });
    view = finder.findRequiredView(source, R.id.check_terms, "field 'termsCheckBox'");
    target.termsCheckBox = finder.castView(view, R.id.check_terms, "field 'termsCheckBox'");
    view = finder.findRequiredView(source, R.id.section_date, "method 'onDateClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.button_search_hotel, "method 'onSearchHotelClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onSearchHotelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_terms, "method 'onTermsClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onTermsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.button_book, "method 'onBookButtonClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onBookButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.dateTextView = null;
    target.timeSpinner = null;
    target.seatPickerView = null;
    target.hotelEditText = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.emailEditText = null;
    target.phoneEditText = null;
    target.paymentMethodTextView = null;
    target.termsCheckBox = null;
  }
}
