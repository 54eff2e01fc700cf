/*
 * Binds the fields that every row holder shares. Each row binder extends this one and calls it
 * first in both bind and unbind.
 */
package com.welvolin.goru.ui.content;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class EntityListAdapter$ViewHolder$$ViewBinder<T extends EntityListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T>{
 @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view;
      // These are optional lookups: a layout without these ids leaves the field null instead of
      // failing, so code that reads these fields must allow for null.
      view = finder.findOptionalView(source, R.id.container_toggle_bookmark, null);
      target.bookmarkToggleContainer = view;
      view = finder.findOptionalView(source, R.id.toggle_bookmark, null);
      target.bookmarkToggleButton = finder.castView(view, R.id.toggle_bookmark, "field \'bookmarkToggleButton\'");
      view = finder.findOptionalView(source, R.id.image_background, null);
      target.backgroundImageView = finder.castView(view, R.id.image_background, "field \'backgroundImageView\'");
    }

    @Override public void unbind(T target) {
      target.bookmarkToggleContainer = null;
      target.bookmarkToggleButton = null;
      target.backgroundImageView = null;    }
}
