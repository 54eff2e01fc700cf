/*
 * Connects the six views of one plan row to the matching fields of PlanAdapter.ViewHolder, then
 * lets them go again. bind looks up each view by resource id inside the row, casts it to the
 * field's declared type and stores it in the holder. unbind later sets the same six fields back to
 * null.
 */
package com.welvolin.goru.ui.figo.explore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class PlanAdapter$ViewHolder$$ViewBinder<T extends PlanAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the row view that the ViewHolder constructor passes to ButterKnife.bind.
   * findRequiredView fails at once if the row's layout lacks one of the ids. The quoted field text
   * is only used in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_telco, "field 'telcoImageView'");
    target.telcoImageView = finder.castView(view, R.id.image_telco, "field 'telcoImageView'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.text_price, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.text_duration, "field 'durationTextView'");
    target.durationTextView = finder.castView(view, R.id.text_duration, "field 'durationTextView'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.text_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.text_description, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.text_description, "field 'descriptionTextView'");
    view = finder.findRequiredView(source, R.id.text_time_expire, "field 'timeExpireTextView'");
    target.timeExpireTextView = finder.castView(view, R.id.text_time_expire, "field 'timeExpireTextView'");
  }

  /**
   * Clears exactly the fields that bind set, so the holder no longer keeps the row's views alive.
   */
  @Override public void unbind(T target) {
    target.telcoImageView = null;
    target.priceTextView = null;
    target.durationTextView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.timeExpireTextView = null;
  }
}
