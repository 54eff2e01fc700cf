/*
 * Binds EmailConnectActivity's pager and tab layout. After the base binder runs, bind finds both
 * required views by id and casts them into the activity's fields. unbind runs the base unbind,
 * then nulls both fields. Both views must be in the layout, or findRequiredView fails.
 */
package com.welvolin.goru.ui.authentication;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

public class EmailConnectActivity$$ViewBinder<T extends EmailConnectActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.pager_signup_signin, "field 'signUpAndSignInPager'");
    target.signUpAndSignInPager = finder.castView(view, R.id.pager_signup_signin, "field 'signUpAndSignInPager'");
    view = finder.findRequiredView(source, R.id.tab_signup_signin, "field 'signUpAndSignInTabLayout'");
    target.signUpAndSignInTabLayout = finder.castView(view, R.id.tab_signup_signin, "field 'signUpAndSignInTabLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.signUpAndSignInPager = null;
    target.signUpAndSignInTabLayout = null;
  }
}
