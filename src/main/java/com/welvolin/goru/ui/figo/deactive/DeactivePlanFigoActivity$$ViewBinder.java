/*
 * Wires the views of DeactivePlanFigoActivity's layout into its fields after the base class binds
 * its own, and clears them again on unbind. The next button also routes taps to onNextButtonClick.
 */
package com.welvolin.goru.ui.figo.deactive;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

import me.relex.circleindicator.CircleIndicator;

public class DeactivePlanFigoActivity$$ViewBinder<T extends DeactivePlanFigoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // each bound view must exist.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'nextBtn' and method 'onNextButtonClick'");
    target.nextBtn = finder.castView(view, R.id.btn_next, "field 'nextBtn'");
    // The debouncing listener ignores a second click that arrives before it re-enables itself, so
    // a quick double tap calls onNextButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'circleIndicator'");
    target.circleIndicator = finder.castView(view, R.id.indicator, "field 'circleIndicator'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.nextBtn = null;
    target.viewPager = null;
    target.circleIndicator = null;
  }
}
