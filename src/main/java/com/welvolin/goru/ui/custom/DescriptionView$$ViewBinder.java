/*
 * Assigns the hint and content TextViews of a DescriptionView from the ids in its layout, failing
 * with the quoted field name when a view is missing or has the wrong type. unbind sets both fields
 * back to null so the target drops its view references.
 */
package com.welvolin.goru.ui.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class DescriptionView$$ViewBinder<T extends DescriptionView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_hint, "field 'hintTextView'");
    target.hintTextView = finder.castView(view, R.id.text_hint, "field 'hintTextView'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'contentTextView'");
    target.contentTextView = finder.castView(view, R.id.text_content, "field 'contentTextView'");
  }

  @Override public void unbind(T target) {
    target.hintTextView = null;
    target.contentTextView = null;
  }
}
