/*
 * Declares the Dagger graph extension for the authentication screens. addsTo builds it on top of
 * ActivityModule's bindings, and injects lists each activity and fragment whose fields may be
 * filled from it. It provides no bindings of its own, so every dependency comes from
 * ActivityModule's graph.
 */
package com.welvolin.goru.ui.authentication;

import com.welvolin.goru.ui.authentication.tnc.DataPlanTnCActivity;
import com.welvolin.goru.ui.authentication.tnc.EOYTermsAndConditionsActivity;
import com.welvolin.goru.ui.authentication.tnc.PDPAActivity;
import com.welvolin.goru.ui.authentication.tnc.TermsAndConditionsActivity;
import com.welvolin.goru.ui.base.ActivityModule;

import dagger.Module;

@Module(
        addsTo = ActivityModule.class,
        injects = {
                EmailConnectActivity.class,
                FacebookLoginActivity.class,
                EmailLoginFragment.class,
                EmailSignUpFragment.class,
                AgreementActivity.class,
                PDPAActivity.class,
                TermsAndConditionsActivity.class,
                EOYTermsAndConditionsActivity.class,
                DataPlanTnCActivity.class,
                ForgotPasswordActivity.class
        }
)
public class AuthenticationModule { }
