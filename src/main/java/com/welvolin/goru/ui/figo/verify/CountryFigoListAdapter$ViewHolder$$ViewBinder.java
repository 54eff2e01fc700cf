/*
 * Attaches the row's two TextViews, found by R.id.text_country and R.id.text_header_phone, to a
 * CountryFigoListAdapter.ViewHolder. unbind clears both fields again. findRequiredView fails with
 * the quoted field name if either view is absent from the row layout.
 */
package com.welvolin.goru.ui.figo.verify;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class CountryFigoListAdapter$ViewHolder$$ViewBinder<T extends CountryFigoListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_country, "field 'countryTextView'");
    target.countryTextView = finder.castView(view, R.id.text_country, "field 'countryTextView'");
    view = finder.findRequiredView(source, R.id.text_header_phone, "field 'headerPhoneTextView'");
    target.headerPhoneTextView = finder.castView(view, R.id.text_header_phone, "field 'headerPhoneTextView'");
  }

  @Override public void unbind(T target) {
    target.countryTextView = null;
    target.headerPhoneTextView = null;
  }
}
