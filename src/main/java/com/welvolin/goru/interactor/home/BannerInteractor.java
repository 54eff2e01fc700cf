/*
 * Contract for a banner source: an observable that yields banners, and a method to save one.
 */
package com.welvolin.goru.interactor.home;

import com.welvolin.goru.data.api.response.Banner;

import rx.Observable;

public interface BannerInteractor {
    Observable<Banner> getBanner();
    void save(Banner banner);

}
