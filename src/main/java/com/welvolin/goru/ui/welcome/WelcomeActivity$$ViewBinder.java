/*
 * Binds WelcomeActivity's background pager and page indicator and wires the Facebook, guest and
 * sign-up buttons to their handlers, after BaseActivity's binder has run. A missing id fails the
 * lookup with the quoted description. unbind clears only the two view fields.
 */
package com.welvolin.goru.ui.welcome;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity$$ViewBinder;

import me.relex.circleindicator.CircleIndicator;

public class WelcomeActivity$$ViewBinder<T extends com.welvolin.goru.ui.welcome.WelcomeActivity> extends com.welvolin.goru.ui.base.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.pager_background, "field 'backgroundViewPager'");
        target.backgroundViewPager = finder.castView(view, R.id.pager_background, "field 'backgroundViewPager'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.button_facebook, "method 'onFacebookButtonClicked'");
        // Debouncing ignores a second click that arrives before the listener re-enables itself, so
        // one tap starts at most one login screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onFacebookButtonClicked();
            }
        });
        // Two handlers share this id, so one click runs both, in order: onTryAsGuestButtonClicked
        // and then onTryAsGuestClicked, which marks the user as skipped and opens home.
        view = finder.findRequiredView(source, R.id.button_try_as_guest, "method 'onTryAsGuestButtonClicked' and method 'onTryAsGuestClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onTryAsGuestButtonClicked();
                target.onTryAsGuestClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.button_sign_up, "method 'onSignUpButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onSignUpButtonClicked();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        // Click listeners stay on the views; only the field references are dropped.
        target.backgroundViewPager = null;
        target.indicator = null;
    }
}
