package com.welvolin.goru.ui.figo.explore;

import com.welvolin.goru.interactor.user.UserInteractorsModule;
import com.welvolin.goru.ui.base.ActivityModule;
import com.welvolin.goru.ui.figo.introduction.IntroductionActivity;
import com.welvolin.goru.ui.figo.support.AboutFigoActivity;
import com.welvolin.goru.ui.figo.support.FaqActivity;
import com.welvolin.goru.ui.figo.support.NotificationSettingActivity;
import com.welvolin.goru.ui.figo.support.PrivacyPolicyFigoActivity;
import com.welvolin.goru.ui.figo.support.SupportActivity;
import com.welvolin.goru.ui.figo.support.TncFigoActivity;
import com.welvolin.goru.ui.figo.support.TransactionHistoryActivity;
import com.welvolin.goru.ui.figo.verify.SearchCountryActivity;

/**
 * A dagger module for the figo package.
 */
@dagger.Module(
    addsTo = ActivityModule.class,
    includes = {UserInteractorsModule.class},
    injects = {ExploreFigoActivity.class,
        ExploreFragment.class, MyPlanFragment.class,
        AboutFigoActivity.class, FaqActivity.class, PrivacyPolicyFigoActivity.class,
        TncFigoActivity.class, SupportActivity.class, TransactionHistoryActivity.class,
        NotificationSettingActivity.class, SearchCountryActivity.class, IntroductionActivity.class}
)
public class FigoModule {

}
