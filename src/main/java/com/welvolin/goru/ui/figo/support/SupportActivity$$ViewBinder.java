/*
 * Connects the six tappable views of the support screen to the activity's click handlers, after
 * the base binder has done its own binding. Each view is looked up as required, so a layout
 * missing any of these ids fails at bind time. The error message then names the handler that was
 * waiting for that view. The listeners are ButterKnife debouncing listeners, which ignore taps
 * arriving in quick succession. unbind only delegates to the base, because no view references are
 * stored on the target.
 */
package com.welvolin.goru.ui.figo.support;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;

public class SupportActivity$$ViewBinder<T extends com.welvolin.goru.ui.figo.support.SupportActivity> extends com.welvolin.goru.ui.base.BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binding runs first, so inherited views and listeners are in place before this
    // screen's views are wired.
    super.bind(finder, target, source);

    View view;
    // The description string is used only in the exception raised when the id is absent from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.text_faq, "method 'onClickFaq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFaq();
      }
    });
    view = finder.findRequiredView(source, R.id.text_term_and_condition, "method 'onClickTnc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTnc();
      }
    });
    view = finder.findRequiredView(source, R.id.text_privacy_policy, "method 'onClickPrivacyPolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPrivacyPolicy();
      }
    });
    view = finder.findRequiredView(source, R.id.text_transaction_history, "method 'onClickTransactionHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTransactionHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.text_notification_settings, "method 'onClickNotificationSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickNotificationSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.text_live_chat, "method 'onClickLiveChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLiveChat();
      }
    });
  }

  @Override public void unbind(T target) {
    // There is nothing to null here, since this binder only attaches listeners and assigns no
    // fields.
    super.unbind(target);

  }
}
