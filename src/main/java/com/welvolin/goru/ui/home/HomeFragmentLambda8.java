/*
 * Wraps a HomeFragment as an Action1 whose call casts each emitted value to a list of Mashup and
 * passes it to showMashupList; create is the entry point, and a non-list value fails at the cast.
 */
package com.welvolin.goru.ui.home;

import com.welvolin.goru.data.model.Mashup;

import java.util.List;

import rx.functions.Action1;

final class HomeFragmentLambda8 implements Action1 {
    private final HomeFragment fragment;

    private HomeFragmentLambda8(HomeFragment fragment) {
        this.fragment = fragment;
    }

    private static Action1 newInstance(HomeFragment fragment) {
        return new HomeFragmentLambda8(fragment);
    }

    public static Action1 create(HomeFragment fragment) {
        return new HomeFragmentLambda8(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.showMashupList((List<Mashup>) value);
    }
}
