/*
 * Wires the edit-name screen's views and done button into an EditNameActivity once the base binder
 * has bound its own fields. bind looks up each view by id as required, casts it into the matching
 * target field, and attaches a debouncing listener to the done button that calls
 * onDoneButtonClicked. unbind runs the base unbind and then nulls the four view fields; the button
 * has no field, so only its listener refers to the target.
 */
package com.welvolin.goru.ui.user.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class EditNameActivity$$ViewBinder<T extends EditNameActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base bind runs first, so the superclass's views are set before this class's fields and
    // listener.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails at bind time if the layout lacks this id, instead of leaving a null
    // field for later code to trip on.
    view = finder.findRequiredView(source, R.id.input_first_name, "field 'firstNameEditText'");
    target.firstNameEditText = finder.castView(view, R.id.input_first_name, "field 'firstNameEditText'");
    view = finder.findRequiredView(source, R.id.layout_input_first_name, "field 'firstNameTextInputLayout'");
    target.firstNameTextInputLayout = finder.castView(view, R.id.layout_input_first_name, "field 'firstNameTextInputLayout'");
    view = finder.findRequiredView(source, R.id.input_last_name, "field 'lastNameEditText'");
    target.lastNameEditText = finder.castView(view, R.id.input_last_name, "field 'lastNameEditText'");
    view = finder.findRequiredView(source, R.id.layout_input_last_name, "field 'lastNameTextInputLayout'");
    target.lastNameTextInputLayout = finder.castView(view, R.id.layout_input_last_name, "field 'lastNameTextInputLayout'");
    view = finder.findRequiredView(source, R.id.button_done, "method 'onDoneButtonClicked'");
    // ButterKnife's debouncing listener ignores a second click arriving before the first has been
    // handled, so a quick double tap runs one validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDoneButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields drops the activity's references to views of a layout that is going away.
    target.firstNameEditText = null;
    target.firstNameTextInputLayout = null;
    target.lastNameEditText = null;
    target.lastNameTextInputLayout = null;
  }
}
