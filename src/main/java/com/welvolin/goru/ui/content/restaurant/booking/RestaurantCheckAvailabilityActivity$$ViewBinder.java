/*
 * Binds the booking activity's form views to its fields and its three tappable sections to its
 * handler methods, after the parent binder has done BaseActivity's part. Each view is looked up by
 * id through ButterKnife's Finder, cast to the field's type and stored on the target. The date and
 * time sections and the book button are not stored: they only get click listeners that call
 * onDateClick, onTimeClick and onBookButtonClick. unbind clears the stored fields again.
 */
package com.welvolin.goru.ui.content.restaurant.booking;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class RestaurantCheckAvailabilityActivity$$ViewBinder<T extends com.welvolin.goru.ui.content.restaurant.booking.RestaurantCheckAvailabilityActivity> extends com.welvolin.goru.ui.base.BaseActivity$$ViewBinder<T> {
  /**
   * The third argument of each lookup and cast names the field or method in the error the Finder
   * raises when that id is missing from the layout or the view has the wrong type, so every id
   * here must exist in the activity's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    // A single local is reused for every lookup; only the field assignments and the listeners keep
    // the views.
    View view;
    view = finder.findRequiredView(source, R.id.text_date, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.text_date, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'timeTextView'");
    target.timeTextView = finder.castView(view, R.id.text_time, "field 'timeTextView'");
    view = finder.findRequiredView(source, R.id.picker_adults, "field 'adultPickerView'");
    target.adultPickerView = finder.castView(view, R.id.picker_adults, "field 'adultPickerView'");
    view = finder.findRequiredView(source, R.id.picker_children, "field 'childrenPickerView'");
    target.childrenPickerView = finder.castView(view, R.id.picker_children, "field 'childrenPickerView'");
    view = finder.findRequiredView(source, R.id.spinner_title, "field 'titleSpinner'");
    target.titleSpinner = finder.castView(view, R.id.spinner_title, "field 'titleSpinner'");
    view = finder.findRequiredView(source, R.id.input_first_name, "field 'firstNameEditText'");
    target.firstNameEditText = finder.castView(view, R.id.input_first_name, "field 'firstNameEditText'");
    view = finder.findRequiredView(source, R.id.input_last_name, "field 'lastNameEditText'");
    target.lastNameEditText = finder.castView(view, R.id.input_last_name, "field 'lastNameEditText'");
    view = finder.findRequiredView(source, R.id.input_email, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.input_email, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.input_country_code, "field 'countryCodeEditText'");
    target.countryCodeEditText = finder.castView(view, R.id.input_country_code, "field 'countryCodeEditText'");
    view = finder.findRequiredView(source, R.id.input_phone, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, R.id.input_phone, "field 'phoneEditText'");
    view = finder.findRequiredView(source, R.id.input_notes, "field 'notesEditText'");
    target.notesEditText = finder.castView(view, R.id.input_notes, "field 'notesEditText'");
    // section_date is used only as a click target, so no field is set for it.
    view = finder.findRequiredView(source, R.id.section_date, "method 'onDateClick'");
    // ButterKnife's debouncing listener drops a second tap that lands before the main thread has
    // run again, so a quick double tap opens the date dialog once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onDateClick();
      }
    });
    // Tapping the time section starts the fetch of available times in onTimeClick.
    view = finder.findRequiredView(source, R.id.section_time, "method 'onTimeClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onTimeClick();
      }
    });
    // The book button runs onBookButtonClick, which checks the chosen time and the required fields
    // before sending.
    view = finder.findRequiredView(source, R.id.button_book, "method 'onBookButtonClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onBookButtonClick();
      }
    });
  }

  /**
   * Only the fields are cleared, each one set in bind, after the parent's unbind; the listeners
   * set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.dateTextView = null;
    target.timeTextView = null;
    target.adultPickerView = null;
    target.childrenPickerView = null;
    target.titleSpinner = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.emailEditText = null;
    target.countryCodeEditText = null;
    target.phoneEditText = null;
    target.notesEditText = null;
  }
}
