/*
 * Binds an AgreementActivity to its layout. bind first lets the base binder run, then looks up
 * each required view by id through the finder. It stores the agreement checkbox and the GoruData
 * button in the activity's fields and attaches click listeners that forward to the activity's
 * handler methods. unbind runs the base unbind, then clears only those two fields.
 */
package com.welvolin.goru.ui.authentication;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Button;
import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class AgreementActivity$$ViewBinder<T extends AgreementActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the views BaseActivity declares are set before this screen's
    // own views.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the id is not in the layout, and the quoted description names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.check_agree, "field 'agreeCheckbox'");
    target.agreeCheckbox = finder.castView(view, R.id.check_agree, "field 'agreeCheckbox'");
    view = finder.findRequiredView(source, R.id.button_read_goru_data_tnc, "field 'goruData' and method 'onReadGoruDataTncClick'");
    target.goruData = finder.castView(view, R.id.button_read_goru_data_tnc, "field 'goruData'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onReadGoruDataTncClick();
      }
    });
    // The cancel, go, terms, contest terms and PDPA views are not kept in fields. Only their
    // listeners hold a reference to the target.
    view = finder.findRequiredView(source, R.id.button_cancel, "method 'onCancelButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancelButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_go, "method 'onGoButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGoButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_read_tnc, "method 'onTermsOfServiceClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTermsOfServiceClick();
      }
    });
    view = finder.findRequiredView(source, R.id.button_read_contest_tnc, "method 'onContestTermsOfServiceClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onContestTermsOfServiceClick();
      }
    });
    view = finder.findRequiredView(source, R.id.button_red_pdpa, "method 'onReadPDPAClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onReadPDPAClick();
      }
    });
  }

  /**
   * Only the two stored fields are cleared here. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.agreeCheckbox = null;
    target.goruData = null;
  }
}
