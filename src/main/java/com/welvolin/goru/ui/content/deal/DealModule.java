/*
 * Declares the Dagger graph extension for the deal screens, letting the detail and redemption
 * activities receive members injection backed by the three interactor modules. It extends the
 * ActivityModule graph. With complete = false it may rely on bindings that this module does not
 * supply, and with library = true unused provisions are not errors.
 */
package com.welvolin.goru.ui.content.deal;

import com.welvolin.goru.interactor.entity.EntityInteractorsModule;
import com.welvolin.goru.interactor.entity.deal.DealInteractorsModule;
import com.welvolin.goru.interactor.mashup.MashupInteractorsModule;
import com.welvolin.goru.ui.base.ActivityModule;
import com.welvolin.goru.ui.content.deal.redeem.RedeemSuccessActivity;
import com.welvolin.goru.ui.content.deal.redeem.VerifyRedemptionActivity;

import dagger.Module;

@Module(
        includes = { MashupInteractorsModule.class, DealInteractorsModule.class, EntityInteractorsModule.class },
        injects = {
                DealDetailActivity.class,
                VerifyRedemptionActivity.class,
                RedeemSuccessActivity.class,
        },
        addsTo = ActivityModule.class,
        complete = false,
        library = true
)
public class DealModule {
}
