/*
 * Binds the create-account form. The email and password edit texts and their TextInputLayout
 * wrappers become fields, and the done and clear-email buttons get debouncing listeners that call
 * onDoneButtonClicked and onClearEmailButtonClicked. The activity's Validator reads the inputs
 * through these fields, so they must be bound before validation runs. Unbind nulls the four
 * fields; the buttons are not stored.
 */
package com.welvolin.goru.ui.user.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class CreateAccountActivity$$ViewBinder<T extends CreateAccountActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.input_email, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.input_email, "field 'emailEditText'");
    // The wrapper layouts are bound separately from the edit texts because the activity shows
    // validation errors on the wrappers, not on the inputs.
    view = finder.findRequiredView(source, R.id.layout_input_email, "field 'emailTextInputLayout'");
    target.emailTextInputLayout = finder.castView(view, R.id.layout_input_email, "field 'emailTextInputLayout'");
    view = finder.findRequiredView(source, R.id.input_password, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.input_password, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.layout_input_password, "field 'passwordTextInputLayout'");
    target.passwordTextInputLayout = finder.castView(view, R.id.layout_input_password, "field 'passwordTextInputLayout'");
    view = finder.findRequiredView(source, R.id.button_done, "method 'onDoneButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDoneButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_clear_email, "method 'onClearEmailButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClearEmailButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.emailEditText = null;
    target.emailTextInputLayout = null;
    target.passwordEditText = null;
    target.passwordTextInputLayout = null;
  }
}
