/*
 * Fetches the dismissable bar banner as a bare Banner, not wrapped in GoruResponse.
 */
package com.welvolin.goru.data.api;

import com.welvolin.goru.data.api.response.Banner;

import retrofit.http.GET;

import rx.Observable;

public interface BannerService {

    @GET("/banner/dismissablebar/")
    Observable<Banner> getBannerFigo();

}
