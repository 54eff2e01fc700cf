/*
 * Binds EditPasswordActivity's old and new password fields, their TextInputLayouts and the done
 * button after the base binder's own fields. Each view is looked up by id as required and cast
 * into its target field. The button gets a debouncing listener that calls onDoneButtonClicked.
 * unbind undoes the field assignments after the base unbind, leaving the listener on the button.
 */
package com.welvolin.goru.ui.user.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class EditPasswordActivity$$ViewBinder<T extends EditPasswordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Superclass views are bound first, and this class's lookups follow in declaration order.
    super.bind(finder, target, source);

    View view;
    // If the layout has no view with this id, the lookup fails here with the quoted field name
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.input_old_password, "field 'oldPasswordEditText'");
    target.oldPasswordEditText = finder.castView(view, R.id.input_old_password, "field 'oldPasswordEditText'");
    view = finder.findRequiredView(source, R.id.layout_input_old_password, "field 'oldPasswordTextInputLayout'");
    target.oldPasswordTextInputLayout = finder.castView(view, R.id.layout_input_old_password, "field 'oldPasswordTextInputLayout'");
    view = finder.findRequiredView(source, R.id.input_new_password, "field 'newPasswordEditText'");
    target.newPasswordEditText = finder.castView(view, R.id.input_new_password, "field 'newPasswordEditText'");
    view = finder.findRequiredView(source, R.id.layout_input_new_password, "field 'newPasswordTextInputLayout'");
    target.newPasswordTextInputLayout = finder.castView(view, R.id.layout_input_new_password, "field 'newPasswordTextInputLayout'");
    view = finder.findRequiredView(source, R.id.button_done, "method 'onDoneButtonClicked'");
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, so validation is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDoneButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the four fields are cleared; the button view was never stored in a field.
    target.oldPasswordEditText = null;
    target.oldPasswordTextInputLayout = null;
    target.newPasswordEditText = null;
    target.newPasswordTextInputLayout = null;
  }
}
