package com.welvolin.goru.ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class EntitySearchAdapter$ViewHolder$$ViewBinder<T extends EntitySearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_background, "field 'backgroundImageView'");
    target.backgroundImageView = finder.castView(view, R.id.image_background, "field 'backgroundImageView'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.text_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.text_description, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.text_description, "field 'descriptionTextView'");
  }

  @Override public void unbind(T target) {
    target.backgroundImageView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}
