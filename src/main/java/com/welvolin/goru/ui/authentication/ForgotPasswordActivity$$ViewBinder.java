/*
 * Binds ForgotPasswordActivity's own views and its two button handlers, after the base binder has
 * bound the fields inherited from BaseActivity. findRequiredView fails when the layout lacks an
 * id, and the quoted field or method name is used in that failure's message. unbind clears the
 * fields that bind set.
 */
package com.welvolin.goru.ui.authentication;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so inherited fields are set before this class's own.
    super.bind(finder, target, source);

    View view;
    // castView turns the found view into the field's declared type; if the types do not match, it
    // fails with the same description.
    view = finder.findRequiredView(source, R.id.input_email, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.input_email, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.layout_input_email, "field 'emailTextInputLayout'");
    target.emailTextInputLayout = finder.castView(view, R.id.layout_input_email, "field 'emailTextInputLayout'");
    view = finder.findRequiredView(source, R.id.section_reset_password, "field 'resetPasswordSection'");
    target.resetPasswordSection = finder.castView(view, R.id.section_reset_password, "field 'resetPasswordSection'");
    view = finder.findRequiredView(source, R.id.input_code, "field 'codeEditText'");
    target.codeEditText = finder.castView(view, R.id.input_code, "field 'codeEditText'");
    view = finder.findRequiredView(source, R.id.layout_input_code, "field 'codeTextInputLayout'");
    target.codeTextInputLayout = finder.castView(view, R.id.layout_input_code, "field 'codeTextInputLayout'");
    view = finder.findRequiredView(source, R.id.input_password, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.input_password, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.layout_input_password, "field 'passwordTextInputLayout'");
    target.passwordTextInputLayout = finder.castView(view, R.id.layout_input_password, "field 'passwordTextInputLayout'");
    // The buttons are not kept in fields; only a click listener is attached to each, and it calls
    // the matching activity method.
    view = finder.findRequiredView(source, R.id.button_send_code, "method 'onSendCodeButtonClicked'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSendCodeButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_reset_password, "method 'onResetPasswordButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onResetPasswordButtonClicked();
      }
    });
  }

  /**
   * Only fields are cleared; the click listeners stay on views that are being thrown away along
   * with the activity.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.emailEditText = null;
    target.emailTextInputLayout = null;
    target.resetPasswordSection = null;
    target.codeEditText = null;
    target.codeTextInputLayout = null;
    target.passwordEditText = null;
    target.passwordTextInputLayout = null;
  }
}
