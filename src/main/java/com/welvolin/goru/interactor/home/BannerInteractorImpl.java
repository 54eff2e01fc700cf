/*
 * Supplies banners by returning the injected BannerService's getBannerFigo observable directly,
 * with no caching. bannerService is filled by field injection, so it is null until the injector
 * runs.
 */
package com.welvolin.goru.interactor.home;

import com.welvolin.goru.data.api.BannerService;
import com.welvolin.goru.data.api.response.Banner;

import javax.inject.Inject;

import rx.Observable;

public class BannerInteractorImpl implements BannerInteractor {
    private static final String BANNER_KEY = "banner_key";
    @Inject
    BannerService bannerService;

    @Override
    public Observable<Banner> getBanner() {
        return bannerService.getBannerFigo();
    }

    @Override
    public void save(Banner banner) {
    }
}
