/*
 * Binds the availability screen's three number pickers and three date text views to the activity's
 * fields, after the base activity binder runs. It also hooks the check-in section, the check-out
 * section and the find-room button to the activity's click handlers. unbind calls the base unbind
 * and then nulls the six fields; the click listeners are not touched there.
 */
package com.welvolin.goru.ui.content.hotel.booking;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class CheckAvailabilityActivity$$ViewBinder<T extends CheckAvailabilityActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws with the quoted description if the id is missing. castView throws
    // with the same description when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.picker_adults, "field 'adultPickerView'");
    target.adultPickerView = finder.castView(view, R.id.picker_adults, "field 'adultPickerView'");
    view = finder.findRequiredView(source, R.id.picker_children, "field 'childrenPickerView'");
    target.childrenPickerView = finder.castView(view, R.id.picker_children, "field 'childrenPickerView'");
    view = finder.findRequiredView(source, R.id.picker_rooms, "field 'roomPickerView'");
    target.roomPickerView = finder.castView(view, R.id.picker_rooms, "field 'roomPickerView'");
    view = finder.findRequiredView(source, R.id.text_check_in, "field 'checkInTextView'");
    target.checkInTextView = finder.castView(view, R.id.text_check_in, "field 'checkInTextView'");
    view = finder.findRequiredView(source, R.id.text_check_out, "field 'checkoutTextView'");
    target.checkoutTextView = finder.castView(view, R.id.text_check_out, "field 'checkoutTextView'");
    view = finder.findRequiredView(source, R.id.text_nights, "field 'nightTextView'");
    target.nightTextView = finder.castView(view, R.id.text_nights, "field 'nightTextView'");
    // The check-in and check-out sections have no field; they are found only to attach debouncing
    // listeners, which ignore a repeat tap made before the listener re-enables, so a double tap
    // opens one date dialog.
    view = finder.findRequiredView(source, R.id.section_check_in, "method 'onCheckInClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCheckInClick();
        }
      });
    view = finder.findRequiredView(source, R.id.section_check_out, "method 'onCheckOutClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCheckOutClick();
        }
      });
    // Find room goes to onFindRoomButtonClick, which validates both dates before leaving the
    // screen.
    view = finder.findRequiredView(source, R.id.button_find_room, "method 'onFindRoomButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFindRoomButtonClick();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.adultPickerView = null;
    target.childrenPickerView = null;
    target.roomPickerView = null;
    target.checkInTextView = null;
    target.checkoutTextView = null;
    target.nightTextView = null;
  }
}
