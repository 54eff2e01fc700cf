/*
 * Finds the view with id text_sort_name in the source and stores it in the holder's
 * sortNameTextView. findRequiredView fails with the quoted field description if that view is
 * absent. unbind clears the reference.
 */
package com.welvolin.goru.ui.sortby;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class SortDirectionAdapter$ViewHolder$$ViewBinder<T extends SortDirectionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_sort_name, "field 'sortNameTextView'");
        target.sortNameTextView = finder.castView(view, R.id.text_sort_name, "field 'sortNameTextView'");
    }

    @Override public void unbind(T target) {
        target.sortNameTextView = null;
    }
}
