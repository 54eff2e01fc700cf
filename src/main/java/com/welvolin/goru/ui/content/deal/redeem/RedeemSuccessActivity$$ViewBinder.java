package com.welvolin.goru.ui.content.deal.redeem;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

public class RedeemSuccessActivity$$ViewBinder<T extends com.welvolin.goru.ui.content.deal.redeem.RedeemSuccessActivity> extends com.welvolin.goru.ui.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.text_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.text_message, "field 'messageTextView'");
    target.messageTextView = finder.castView(view, R.id.text_message, "field 'messageTextView'");
    view = finder.findRequiredView(source, R.id.text_code, "field 'codeTextView'");
    target.codeTextView = finder.castView(view, R.id.text_code, "field 'codeTextView'");
    view = finder.findRequiredView(source, R.id.button_done, "method 'onDoneButtonClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onDoneButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.titleTextView = null;
    target.messageTextView = null;
    target.codeTextView = null;
  }
}
