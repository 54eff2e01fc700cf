/*
 * Fills the edit-profile activity's three text fields and two menu fields from the layout, and
 * hooks five menu rows to their click handlers through debouncing listeners. The password row and
 * the create-account row are both stored and clickable, because the activity switches their
 * visibility. The name, country and phone rows are only clickable and are never stored. Unbind
 * clears the five stored views after the base unbind.
 */
package com.welvolin.goru.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class EditProfileActivity$$ViewBinder<T extends EditProfileActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.text_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'phoneTextView'");
    target.phoneTextView = finder.castView(view, R.id.text_phone, "field 'phoneTextView'");
    view = finder.findRequiredView(source, R.id.text_country, "field 'countryTextView'");
    target.countryTextView = finder.castView(view, R.id.text_country, "field 'countryTextView'");
    // One lookup serves two purposes. The view is cast to the field type and then given the click
    // listener, and the description names both uses for the error message if the id is missing.
    view = finder.findRequiredView(source, R.id.menu_edit_password, "field 'editPasswordMenu' and method 'onEditPasswordClicked'");
    target.editPasswordMenu = finder.castView(view, R.id.menu_edit_password, "field 'editPasswordMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEditPasswordClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_create_account, "field 'createAccountMenu' and method 'onCreateAccountClicked'");
    target.createAccountMenu = finder.castView(view, R.id.menu_create_account, "field 'createAccountMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCreateAccountClicked();
      }
    });
    // From here on, rows are looked up only to receive click listeners; no field keeps them.
    view = finder.findRequiredView(source, R.id.menu_edit_name, "method 'onEditNameClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEditNameClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_edit_country, "method 'onEditCountryClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEditCountryClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_edit_phone, "method 'onEditPhoneClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEditPhoneClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only views stored in fields are nulled; the three rows used only for clicks were never
    // stored.
    target.nameTextView = null;
    target.phoneTextView = null;
    target.countryTextView = null;
    target.editPasswordMenu = null;
    target.createAccountMenu = null;
  }
}
