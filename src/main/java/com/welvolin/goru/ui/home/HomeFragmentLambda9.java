/*
 * Adapts a HomeFragment into an Action1 for weather results: call casts each emitted value to
 * GoruWeather and passes it to showWeather, so only GoruWeather values may reach it; instances
 * come from create.
 */
package com.welvolin.goru.ui.home;

import com.welvolin.goru.data.model.GoruWeather;

import rx.functions.Action1;

final class HomeFragmentLambda9 implements Action1 {
    private final HomeFragment fragment;

    private HomeFragmentLambda9(HomeFragment fragment) {
        this.fragment = fragment;
    }

    private static Action1 newInstance(HomeFragment fragment) {
        return new HomeFragmentLambda9(fragment);
    }

    public static Action1 create(HomeFragment fragment) {
        return new HomeFragmentLambda9(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.showWeather((GoruWeather) value);
    }
}
