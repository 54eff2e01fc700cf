/*
 * Binds the four widgets of one room row into a RoomListAdapter.ViewHolder. bind finds each id
 * under source, casts the view to the field's type and stores it. unbind nulls the same four
 * fields so the holder stops referencing them.
 */
package com.welvolin.goru.ui.content.hotel.booking;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class RoomListAdapter$ViewHolder$$ViewBinder<T extends RoomListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // inflated row layout.
    view = finder.findRequiredView(source, R.id.image_background, "field 'backgroundImageView'");
    target.backgroundImageView = finder.castView(view, R.id.image_background, "field 'backgroundImageView'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.text_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.text_price, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.button_book, "field 'bookButton'");
    target.bookButton = finder.castView(view, R.id.button_book, "field 'bookButton'");
  }

  @Override public void unbind(T target) {
    target.backgroundImageView = null;
    target.titleTextView = null;
    target.priceTextView = null;
    target.bookButton = null;
  }
}
