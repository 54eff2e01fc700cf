/*
 * Binds EditPhoneActivity's phone field, its input layout and two buttons from a view source,
 * after BaseActivity's binder has bound the base fields. Each lookup fails with the quoted
 * description if the id is missing from the layout. unbind clears only the two fields, not the
 * click listeners.
 */
package com.welvolin.goru.ui.user.edit;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class EditPhoneActivity$$ViewBinder<T extends com.welvolin.goru.ui.user.edit.EditPhoneActivity> extends com.welvolin.goru.ui.base.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.input_phone, "field 'phoneTextView'");
        target.phoneTextView = finder.castView(view, R.id.input_phone, "field 'phoneTextView'");
        view = finder.findRequiredView(source, R.id.layout_input_phone, "field 'phoneTextInputLayout'");
        target.phoneTextInputLayout = finder.castView(view, R.id.layout_input_phone, "field 'phoneTextInputLayout'");
        view = finder.findRequiredView(source, R.id.button_clear_phone, "method 'onClearEmailButtonClicked'");
        // The debouncing listener ignores repeated clicks that come before it re-enables itself,
        // so a fast double tap starts only one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // The clear button is wired to onClearEmailButtonClicked, which empties the phone
                // field.
                target.onClearEmailButtonClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.button_done, "method 'onDoneButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onDoneButtonClicked();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.phoneTextView = null;
        target.phoneTextInputLayout = null;
    }
}
