/*
 * Binds ExploreFigoActivity's tabLayout and viewPager fields after the parent binder runs, and a
 * missing id makes bind throw; unbind clears both fields after the parent's unbind.
 */
package com.welvolin.goru.ui.figo.explore;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class ExploreFigoActivity$$ViewBinder<T extends ExploreFigoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Clearing the fields drops the activity's references to these views after teardown.
    target.tabLayout = null;
    target.viewPager = null;
  }
}
