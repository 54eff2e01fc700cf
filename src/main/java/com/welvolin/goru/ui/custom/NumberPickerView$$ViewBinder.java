/*
 * Connects a NumberPickerView to its inflated layout. bind looks up the amount text view and both
 * buttons by id, and sends clicks on the buttons to the picker's minus and plus handlers. unbind
 * clears only the text view field.
 */
package com.welvolin.goru.ui.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;

public class NumberPickerView$$ViewBinder<T extends NumberPickerView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing, so the layout needs all
    // three ids.
    view = finder.findRequiredView(source, R.id.text_amount, "field 'amountTextView'");
    target.amountTextView = finder.castView(view, R.id.text_amount, "field 'amountTextView'");
    view = finder.findRequiredView(source, R.id.button_minus, "method 'onMinusButtonClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMinusButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.button_plus, "method 'onPlusButtonClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPlusButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.amountTextView = null;
  }
}
