/*
 * Binds the two price sliders and the range label after the base filter binder has wired reset and
 * apply. unbind nulls all three references so the activity stops pointing at its views.
 */
package com.welvolin.goru.ui.filter;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class BasePriceRangeFilterActivity$$ViewBinder<T extends BasePriceRangeFilterActivity> extends BaseFilterActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup fails, naming the field, when the layout lacks the view or the view has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.seek_price_from, "field 'priceFromSeekBar'");
    target.priceFromSeekBar = finder.castView(view, R.id.seek_price_from, "field 'priceFromSeekBar'");
    view = finder.findRequiredView(source, R.id.seek_price_to, "field 'priceToSeekBar'");
    target.priceToSeekBar = finder.castView(view, R.id.seek_price_to, "field 'priceToSeekBar'");
    view = finder.findRequiredView(source, R.id.text_price_range, "field 'priceRangeTextView'");
    target.priceRangeTextView = finder.castView(view, R.id.text_price_range, "field 'priceRangeTextView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.priceFromSeekBar = null;
    target.priceToSeekBar = null;
    target.priceRangeTextView = null;
  }
}
