/*
 * Binds the email login fragment's views and click handlers when bind runs, and clears the view
 * fields again in unbind. Each view is looked up by resource id in the source and cast to its
 * field's type. The four buttons call the fragment's handlers through debouncing listeners. The
 * fragment's fields and handler methods must not be private, since this class assigns and calls
 * them directly.
 */
package com.welvolin.goru.ui.authentication;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;

public class EmailLoginFragment$$ViewBinder<T extends EmailLoginFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs in the order written; the first missing view stops binding with an exception that names
   * the field or method.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message when R.id.input_email is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.input_email, "field 'emailEditText'");
    // castView casts to the declared field type, so a layout with another view class fails here.
    target.emailEditText = finder.castView(view, R.id.input_email, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.layout_input_email, "field 'emailTextInputLayout'");
    target.emailTextInputLayout = finder.castView(view, R.id.layout_input_email, "field 'emailTextInputLayout'");
    view = finder.findRequiredView(source, R.id.text_show, "field 'revealPasswordTextView'");
    target.revealPasswordTextView = finder.castView(view, R.id.text_show, "field 'revealPasswordTextView'");
    view = finder.findRequiredView(source, R.id.input_password, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.input_password, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.layout_input_password, "field 'passwordTextInputLayout'");
    target.passwordTextInputLayout = finder.castView(view, R.id.layout_input_password, "field 'passwordTextInputLayout'");
    view = finder.findRequiredView(source, R.id.button_login, "method 'onLoginButtonClicked'");
    // The debouncing listener drops further clicks until the main thread's next frame, so a double
    // tap sends only one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLoginButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_clear_email, "method 'onClearEmailButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClearEmailButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_facebook_login, "method 'onFacebookLoginRequested'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFacebookLoginRequested();
      }
    });
    view = finder.findRequiredView(source, R.id.button_forgot_password, "method 'onForgotPasswordClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onForgotPasswordClicked();
      }
    });
  }

  /**
   * Only the view fields are nulled; the click listeners stay on the views and still hold the
   * fragment.
   */
  @Override public void unbind(T target) {
    target.emailEditText = null;
    target.emailTextInputLayout = null;
    target.revealPasswordTextView = null;
    target.passwordEditText = null;
    target.passwordTextInputLayout = null;
  }
}
