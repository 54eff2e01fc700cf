package com.welvolin.goru.ui.figo.verify;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class VerifyPhoneActivity$$ViewBinder<T extends VerifyPhoneActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.text_country_code, "field 'countryCodeTextView'");
    target.countryCodeTextView = finder.castView(view, R.id.text_country_code, "field 'countryCodeTextView'");
    view = finder.findRequiredView(source, R.id.input_phone, "field 'phoneInput'");
    target.phoneInput = finder.castView(view, R.id.input_phone, "field 'phoneInput'");
    view = finder.findRequiredView(source, R.id.layout_verify_code, "field 'verifyCodeView'");
    target.verifyCodeView = view;
    view = finder.findRequiredView(source, R.id.input_code, "field 'codeInput'");
    target.codeInput = finder.castView(view, R.id.input_code, "field 'codeInput'");
    view = finder.findRequiredView(source, R.id.text_country_code, "method 'onCountryCodeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCountryCodeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_send_code, "method 'onSendCodeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSendCodeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_verify, "method 'onVerifyClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onVerifyClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.toolbar = null;
    target.countryCodeTextView = null;
    target.phoneInput = null;
    target.verifyCodeView = null;
    target.codeInput = null;
  }
}
