/*
 * Looks up each view a HomeFragment needs in the given source by resource id and stores it in the
 * matching fragment field, then clears those same fields on unbind. bind must run after the
 * fragment's layout exists, because every lookup goes through findRequiredView, which fails when
 * an id is absent instead of returning null. unbind sets all eleven fields back to null, so the
 * fragment keeps no view references once its views are gone.
 */
package com.welvolin.goru.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.welvolin.goru.R;

/**
 * class HomeFragment$$ViewBinder<T extends com.welvolin.goru.ui.home.HomeFragment> implements ViewBinder<T>
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Finder finder, T target, Object source
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        //field 'pager'
        View pagerView = (View) finder.findRequiredView(source, R.id.pager, "field 'pager'");
        // castView converts the found View to the field's declared type; the description string is
        // passed only so that a missing id or a wrong type can be reported by field name.
        target.pager = finder.castView(pagerView, R.id.pager, "field 'pager'");

        //field 'sliderLoadingView'
        View sliderLoadingViewView = (View) finder.findRequiredView(source, R.id.view_loading, "field 'sliderLoadingView'");
        // sliderLoadingView is declared as a plain View, so it is assigned without a cast;
        // weatherView and bannerView below follow the same pattern.
        target.sliderLoadingView = sliderLoadingViewView;

        //field 'mashupListView'
        View mashupListViewView = (View) finder.findRequiredView(source, R.id.list_mashup, "field 'mashupListView'");
        target.mashupListView = finder.castView(mashupListViewView, R.id.list_mashup, "field 'mashupListView'");

        //field 'backgroundImageView'
        View backgroundImageViewView = (View) finder.findRequiredView(source, R.id.image_bg, "field 'backgroundImageView'");
        target.backgroundImageView = finder.castView(backgroundImageViewView, R.id.image_bg, "field 'backgroundImageView'");

        //field 'weatherView'
        View weatherViewView = (View) finder.findRequiredView(source, R.id.view_weather, "field 'weatherView'");
        target.weatherView = weatherViewView;

        //field 'todayDegreeTextView'
        View todayDegreeTextViewView = (View) finder.findRequiredView(source, R.id.text_today_degree, "field 'todayDegreeTextView'");
        target.todayDegreeTextView = finder.castView(todayDegreeTextViewView, R.id.text_today_degree, "field 'todayDegreeTextView'");

        //field 'todayWeatherIconTextView'
        View todayWeatherIconTextViewView = (View) finder.findRequiredView(source, R.id.text_today_weather_icon, "field 'todayWeatherIconTextView'");
        target.todayWeatherIconTextView = finder.castView(todayWeatherIconTextViewView, R.id.text_today_weather_icon, "field 'todayWeatherIconTextView'");

        //field 'tomorrowWeatherIconTextView'
        View tomorrowWeatherIconTextViewView = (View) finder.findRequiredView(source, R.id.text_tomorrow_weather_icon, "field 'tomorrowWeatherIconTextView'");
        target.tomorrowWeatherIconTextView = finder.castView(tomorrowWeatherIconTextViewView, R.id.text_tomorrow_weather_icon, "field 'tomorrowWeatherIconTextView'");

        //field 'closeBannerImage'
        View closeBannerImageView = (View) finder.findRequiredView(source, R.id.btn_close_banner, "field 'closeBannerImage'");
        target.closeBannerImage = finder.castView(closeBannerImageView, R.id.btn_close_banner, "field 'closeBannerImage'");

        //field 'bannerView'
        View bannerViewView = (View) finder.findRequiredView(source, R.id.view_banner, "field 'bannerView'");
        target.bannerView = bannerViewView;

        //field 'bannerTextView'
        View bannerTextViewView = (View) finder.findRequiredView(source, R.id.text_banner, "field 'bannerTextView'");
        target.bannerTextView = finder.castView(bannerTextViewView, R.id.text_banner, "field 'bannerTextView'");

    }

    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order they were bound; any field added to bind needs a
        // matching null here, or the fragment keeps holding that view.
        target.pager = null;
        target.sliderLoadingView = null;
        target.mashupListView = null;
        target.backgroundImageView = null;
        target.weatherView = null;
        target.todayDegreeTextView = null;
        target.todayWeatherIconTextView = null;
        target.tomorrowWeatherIconTextView = null;
        target.closeBannerImage = null;
        target.bannerView = null;
        target.bannerTextView = null;

    }
}
