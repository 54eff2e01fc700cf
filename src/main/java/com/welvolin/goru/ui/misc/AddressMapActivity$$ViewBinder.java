/*
 * Wires the address map screen's views into the activity. bind first lets the parent binder do its
 * own lookups, then finds the two address text views and the directions button in the given
 * source. A tap on the button goes through a debouncing listener to the activity's
 * onDirectionButtonClicked. unbind runs the parent's unbind, then clears the two text view fields.
 */
package com.welvolin.goru.ui.misc;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class AddressMapActivity$$ViewBinder<T extends AddressMapActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.text_address_name, "field 'addressNameTextView'");
        target.addressNameTextView = finder.castView(view, R.id.text_address_name, "field 'addressNameTextView'");
        view = finder.findRequiredView(source, R.id.text_address, "field 'addressTextView'");
        target.addressTextView = finder.castView(view, R.id.text_address, "field 'addressTextView'");
        // The button is looked up only to attach the click listener and no field keeps it, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.button_direction, "method 'onDirectionButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onDirectionButtonClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.addressNameTextView = null;
        target.addressTextView = null;
    }
}
