/*
 * Connects DetailPlanActivity's bound fields and its buy button to the inflated layout. bind first
 * lets BaseActivity$$ViewBinder bind the parent's views, then finds each id, casts it into the
 * matching field and attaches a click listener that calls onBuyClick. unbind clears the same eight
 * fields after the parent's unbind, so the activity holds no views after teardown.
 */
package com.welvolin.goru.ui.figo.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class DetailPlanActivity$$ViewBinder<T extends DetailPlanActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing from the layout; the text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.image_telco, "field 'telcoImageView'");
    target.telcoImageView = finder.castView(view, R.id.image_telco, "field 'telcoImageView'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.text_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.text_price, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.text_duration, "field 'durationTextView'");
    target.durationTextView = finder.castView(view, R.id.text_duration, "field 'durationTextView'");
    view = finder.findRequiredView(source, R.id.text_description, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.text_description, "field 'descriptionTextView'");
    view = finder.findRequiredView(source, R.id.text_bandwidth, "field 'bandWidthTextView'");
    target.bandWidthTextView = finder.castView(view, R.id.text_bandwidth, "field 'bandWidthTextView'");
    view = finder.findRequiredView(source, R.id.text_speed, "field 'speedTextView'");
    target.speedTextView = finder.castView(view, R.id.text_speed, "field 'speedTextView'");
    view = finder.findRequiredView(source, R.id.text_time_expire, "field 'timeExpireTextView'");
    target.timeExpireTextView = finder.castView(view, R.id.text_time_expire, "field 'timeExpireTextView'");
    // The buy button is found only to attach the listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.btn_buy, "method 'onBuyClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBuyClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.telcoImageView = null;
    target.titleTextView = null;
    target.priceTextView = null;
    target.durationTextView = null;
    target.descriptionTextView = null;
    target.bandWidthTextView = null;
    target.speedTextView = null;
    target.timeExpireTextView = null;
  }
}
