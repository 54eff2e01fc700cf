package com.welvolin.goru.ui.figo.payment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

/**
 * Binds the card form, the plan summary and the completion view of AddPaymentFigoActivity.
 */
public class AddPaymentFigoActivity$$ViewBinder<T extends AddPaymentFigoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.text_price, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.text_duration, "field 'durationTextView'");
    target.durationTextView = finder.castView(view, R.id.text_duration, "field 'durationTextView'");
    view = finder.findRequiredView(source, R.id.text_expire, "field 'expireTextView'");
    target.expireTextView = finder.castView(view, R.id.text_expire, "field 'expireTextView'");
    view = finder.findRequiredView(source, R.id.text_bandwidth, "field 'bandWidthTextView'");
    target.bandWidthTextView = finder.castView(view, R.id.text_bandwidth, "field 'bandWidthTextView'");
    view = finder.findRequiredView(source, R.id.text_speed, "field 'speedTextView'");
    target.speedTextView = finder.castView(view, R.id.text_speed, "field 'speedTextView'");
    view = finder.findRequiredView(source, R.id.input_card_number, "field 'cardNumberInput'");
    target.cardNumberInput = finder.castView(view, R.id.input_card_number, "field 'cardNumberInput'");
    view = finder.findRequiredView(source, R.id.input_exp_month, "field 'expMonthInput'");
    target.expMonthInput = finder.castView(view, R.id.input_exp_month, "field 'expMonthInput'");
    view = finder.findRequiredView(source, R.id.input_exp_year, "field 'expYearInput'");
    target.expYearInput = finder.castView(view, R.id.input_exp_year, "field 'expYearInput'");
    view = finder.findRequiredView(source, R.id.input_ccv, "field 'ccvInput'");
    target.ccvInput = finder.castView(view, R.id.input_ccv, "field 'ccvInput'");
    view = finder.findRequiredView(source, R.id.input_card_holder_name, "field 'cardHolderNameInput'");
    target.cardHolderNameInput = finder.castView(view, R.id.input_card_holder_name, "field 'cardHolderNameInput'");
    view = finder.findRequiredView(source, R.id.view_payment_complete, "field 'paymentCompleteView'");
    target.paymentCompleteView = view;
    view = finder.findRequiredView(source, R.id.view_content, "field 'contentView'");
    target.contentView = view;
    view = finder.findRequiredView(source, R.id.btn_continue, "method 'handleConfirmPaymentClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.handleConfirmPaymentClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.toolbar = null;
    target.priceTextView = null;
    target.durationTextView = null;
    target.expireTextView = null;
    target.bandWidthTextView = null;
    target.speedTextView = null;
    target.cardNumberInput = null;
    target.expMonthInput = null;
    target.expYearInput = null;
    target.ccvInput = null;
    target.cardHolderNameInput = null;
    target.paymentCompleteView = null;
    target.contentView = null;
  }
}
