/*
 * Binds IntroductionActivity's next button, pager and page indicator to its fields. It also wires
 * the button's clicks to onNextButtonClick. The base activity's binder runs first in both bind and
 * unbind, so inherited fields are handled as well.
 */
package com.welvolin.goru.ui.figo.introduction;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

import me.relex.circleindicator.CircleIndicator;

public class IntroductionActivity$$ViewBinder<T extends IntroductionActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_next, "field 'nextBtn' and method 'onNextButtonClick'");
    target.nextBtn = finder.castView(view, R.id.btn_next, "field 'nextBtn'");
    // A debouncing listener filters out rapid repeat taps. This keeps one burst of taps from
    // skipping several pages or starting the next screen twice.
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

  /**
   * Nulls only this class's three fields. The call to super clears the inherited ones.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.nextBtn = null;
    target.viewPager = null;
    target.circleIndicator = null;
  }
}
