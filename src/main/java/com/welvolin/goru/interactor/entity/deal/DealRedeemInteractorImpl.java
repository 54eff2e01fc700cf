/*
 * Forwards redemption and passcode verification straight to the injected DealService. The
 * GoruResponse envelope is kept for callers rather than unwrapped as in the detail interactors.
 * Arguments pass through unchecked.
 */
package com.welvolin.goru.interactor.entity.deal;

import com.welvolin.goru.data.api.DealService;
import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.Redemption;

import javax.inject.Inject;

import rx.Observable;

public class DealRedeemInteractorImpl implements DealRedeemInteractor {
    @Inject
    DealService offerService;

    @Override
    public Observable<GoruResponse<Redemption>> redeem(String offerId, String userWelvolinId) {
        return offerService.redeem(offerId, userWelvolinId);
    }

    @Override
    public Observable<GoruResponse<Redemption>> verifyRedemption(String token, String redemptionId, String passCode) {
        return offerService.verifyPasscode(token, redemptionId, passCode);
    }
}
