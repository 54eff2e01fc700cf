package com.welvolin.goru.ui.figo.support;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class NotificationSettingActivity$$ViewBinder<T extends NotificationSettingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.switch_low_data, "field 'lowDataSwitch'");
    target.lowDataSwitch = finder.castView(view, R.id.switch_low_data, "field 'lowDataSwitch'");
    view = finder.findRequiredView(source, R.id.switch_no_data, "field 'noDataSwitch'");
    target.noDataSwitch = finder.castView(view, R.id.switch_no_data, "field 'noDataSwitch'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.lowDataSwitch = null;
    target.noDataSwitch = null;
  }
}
