/*
 * Connects ActivePlanFigoActivity's view fields to its inflated layout after the base activity's
 * views are bound, and clears them again on unbind. Each view is looked up by id as required and
 * cast to the field's type where needed. The next button also gets a debounced click listener that
 * calls onNextButtonClick.
 */
package com.welvolin.goru.ui.figo.active;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

import me.relex.circleindicator.CircleIndicator;

public class ActivePlanFigoActivity$$ViewBinder<T extends ActivePlanFigoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_next, "field 'nextBtn' and method 'onNextButtonClick'");
    target.nextBtn = finder.<Button>castView(view, R.id.btn_next, "field 'nextBtn'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding one
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.<ViewPager>castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'circleIndicator'");
    target.circleIndicator = finder.<CircleIndicator>castView(view, R.id.indicator, "field 'circleIndicator'");
    view = finder.findRequiredView(source, R.id.view_activate_plan_success, "field 'activatePlanSuccessView'");
    target.activatePlanSuccessView = view;
    view = finder.findRequiredView(source, R.id.view_content, "field 'contentView'");
    target.contentView = view;
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // The fields are nulled after the base unbind, so the activity keeps no view references once
    // unbound.
    target.nextBtn = null;
    target.viewPager = null;
    target.circleIndicator = null;
    target.activatePlanSuccessView = null;
    target.contentView = null;
  }
}
