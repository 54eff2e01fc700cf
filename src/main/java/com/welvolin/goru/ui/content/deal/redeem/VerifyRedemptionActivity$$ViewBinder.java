package com.welvolin.goru.ui.content.deal.redeem;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class VerifyRedemptionActivity$$ViewBinder<T extends com.welvolin.goru.ui.content.deal.redeem.VerifyRedemptionActivity> extends com.welvolin.goru.ui.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.input_passcode, "field 'passcodeEditText'");
    target.passcodeEditText = finder.castView(view, R.id.input_passcode, "field 'passcodeEditText'");
    view = finder.findRequiredView(source, R.id.button_verify, "method 'onVerifyButtonClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onVerifyButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.passcodeEditText = null;
  }
}
