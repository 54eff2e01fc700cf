/*
 * Fills the two TextView fields of a DescriptionSectionView from its inflated layout and sets them
 * back to null on unbind. findRequiredView fails with the quoted field name when an id is absent,
 * and castView does the same when the view has the wrong type.
 */
package com.welvolin.goru.ui.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class DescriptionSectionView$$ViewBinder<T extends DescriptionSectionView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_section, "field 'sectionTextView'");
    target.sectionTextView = finder.castView(view, R.id.text_section, "field 'sectionTextView'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'contentTextView'");
    target.contentTextView = finder.castView(view, R.id.text_content, "field 'contentTextView'");
  }

  @Override public void unbind(T target) {
    target.sectionTextView = null;
    target.contentTextView = null;
  }
}
