/*
 * Contract for redeeming an offer for a user and for verifying a redemption with a token and
 * passcode. Both return the raw response envelope.
 */
package com.welvolin.goru.interactor.entity.deal;

import com.welvolin.goru.data.api.response.GoruResponse;
import com.welvolin.goru.data.model.Redemption;

import rx.Observable;

public interface DealRedeemInteractor {
    Observable<GoruResponse<Redemption>> redeem(String offerId, String userId);
    Observable<GoruResponse<Redemption>> verifyRedemption(String token, String redemptionId, String passCode);
}
