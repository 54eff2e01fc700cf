/*
 * Binds EmailSignUpFragment's view fields and click handlers from an inflated layout. bind looks
 * up each view by id, casts it into the matching field, and attaches debounced click listeners
 * that call the fragment's handler methods. unbind clears only the view fields, so the listeners
 * stay on the views.
 */
package com.welvolin.goru.ui.authentication;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;

public class EmailSignUpFragment$$ViewBinder<T extends EmailSignUpFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so a missing view shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.input_email, "field 'emailEditText'");
    // castView casts to the field's declared type, here EditText; the same find-then-cast pair
    // repeats for each bound field.
    target.emailEditText = finder.castView(view, R.id.input_email, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.layout_input_email, "field 'emailTextInputLayout'");
    target.emailTextInputLayout = finder.castView(view, R.id.layout_input_email, "field 'emailTextInputLayout'");
    view = finder.findRequiredView(source, R.id.text_show, "field 'revealPasswordTextView'");
    target.revealPasswordTextView = finder.castView(view, R.id.text_show, "field 'revealPasswordTextView'");
    view = finder.findRequiredView(source, R.id.input_password, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.input_password, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.layout_input_password, "field 'passwordTextInputLayout'");
    target.passwordTextInputLayout = finder.castView(view, R.id.layout_input_password, "field 'passwordTextInputLayout'");
    // The sign-up button is wired to onLoginButtonClicked, which starts form validation in the
    // fragment.
    view = finder.findRequiredView(source, R.id.button_sign_up, "method 'onLoginButtonClicked'");
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLoginButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_clear_email, "method 'onClearEmailButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClearEmailButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_facebook_login, "method 'onFacebookLoginRequested'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onFacebookLoginRequested();
      }
    });
  }

  /**
   * Call this once the fragment's view is gone so the fragment stops holding the old views; the
   * click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.emailEditText = null;
    target.emailTextInputLayout = null;
    target.revealPasswordTextView = null;
    target.passwordEditText = null;
    target.passwordTextInputLayout = null;
  }
}
