/*
 * Binds the dine price slider and its value label after the base filter binder has wired reset and
 * apply; unbind nulls both fields after the base unbind.
 */
package com.welvolin.goru.ui.filter.dine.price;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.filter.BaseFilterActivity$$ViewBinder;

public class PriceFilterActivity$$ViewBinder<T extends PriceFilterActivity> extends BaseFilterActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Fails with the quoted field name when the layout lacks seek_price or the view is not a
    // SeekBar.
    view = finder.findRequiredView(source, R.id.seek_price, "field 'priceSeekBar'");
    target.priceSeekBar = finder.castView(view, R.id.seek_price, "field 'priceSeekBar'");
    view = finder.findRequiredView(source, R.id.text_price_value, "field 'priceValueTextView'");
    target.priceValueTextView = finder.castView(view, R.id.text_price_value, "field 'priceValueTextView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.priceSeekBar = null;
    target.priceValueTextView = null;
  }
}
