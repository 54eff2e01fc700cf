/*
 * Connects LoginFigoActivity's view fields and its done-button click to the inflated layout
 * through ButterKnife. bind first lets the BaseActivity binder handle inherited fields. It then
 * finds each required view by resource id, casts it to the field's type and assigns it. It also
 * installs the click listener. unbind calls the base unbind, then clears the same seven fields so
 * the activity no longer holds its views.
 */
package com.welvolin.goru.ui.figo.login;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class LoginFigoActivity$$ViewBinder<T extends com.welvolin.goru.ui.figo.login.LoginFigoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field in
    // that error. castView fails in the same way when the view is not an EditText.
    view = finder.findRequiredView(source, R.id.input_email, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.input_email, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.layout_input_email, "field 'emailTextInputLayout'");
    target.emailTextInputLayout = finder.castView(view, R.id.layout_input_email, "field 'emailTextInputLayout'");
    view = finder.findRequiredView(source, R.id.input_first_name, "field 'firstNameEditText'");
    target.firstNameEditText = finder.castView(view, R.id.input_first_name, "field 'firstNameEditText'");
    view = finder.findRequiredView(source, R.id.layout_input_first_name, "field 'firstNameTextInputLayout'");
    target.firstNameTextInputLayout = finder.castView(view, R.id.layout_input_first_name, "field 'firstNameTextInputLayout'");
    view = finder.findRequiredView(source, R.id.input_last_name, "field 'lastNameEditText'");
    target.lastNameEditText = finder.castView(view, R.id.input_last_name, "field 'lastNameEditText'");
    view = finder.findRequiredView(source, R.id.layout_input_last_name, "field 'lastNameTextInputLayout'");
    target.lastNameTextInputLayout = finder.castView(view, R.id.layout_input_last_name, "field 'lastNameTextInputLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The button is not stored in a field. It only gets a listener, and the debouncing listener
    // ignores a repeat click that arrives before the previous one has been handled.
    view = finder.findRequiredView(source, R.id.button_done, "method 'onLoginButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLoginButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the click listener set in bind stays on the button.
    target.emailEditText = null;
    target.emailTextInputLayout = null;
    target.firstNameEditText = null;
    target.firstNameTextInputLayout = null;
    target.lastNameEditText = null;
    target.lastNameTextInputLayout = null;
    target.toolbar = null;
  }
}
