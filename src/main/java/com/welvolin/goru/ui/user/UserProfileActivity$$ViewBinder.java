/*
 * Binds the profile screen's four text views (name, email, phone and country) to the activity's
 * fields. It also attaches debouncing click listeners that forward the edit-profile and logout
 * buttons to their handlers. The two buttons are looked up only to set listeners, so unbind clears
 * just the four text fields after calling the base unbind.
 */
package com.welvolin.goru.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class UserProfileActivity$$ViewBinder<T extends UserProfileActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Every lookup is required. A missing id fails binding, with the quoted field or method name
    // in the message, and castView fails the same way when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.text_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.text_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.text_email, "field 'emailTextView'");
    target.emailTextView = finder.castView(view, R.id.text_email, "field 'emailTextView'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'phoneTextView'");
    target.phoneTextView = finder.castView(view, R.id.text_phone, "field 'phoneTextView'");
    view = finder.findRequiredView(source, R.id.text_country, "field 'countryTextView'");
    target.countryTextView = finder.castView(view, R.id.text_country, "field 'countryTextView'");
    view = finder.findRequiredView(source, R.id.button_edit_profile, "method 'onEditProfileClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEditProfileClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_logout, "method 'onLogoutClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLogoutClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.nameTextView = null;
    target.emailTextView = null;
    target.phoneTextView = null;
    target.countryTextView = null;
  }
}
