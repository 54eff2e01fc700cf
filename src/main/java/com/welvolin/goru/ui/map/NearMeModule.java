/*
 * Dagger module that injects NearMeActivity, adds to ActivityModule and pulls in
 * MashupInteractorsModule, declaring no bindings of its own.
 */
package com.welvolin.goru.ui.map;

import com.welvolin.goru.interactor.mashup.MashupInteractorsModule;
import com.welvolin.goru.ui.base.ActivityModule;

import dagger.Module;

@Module(addsTo = ActivityModule.class, complete = false, includes = {MashupInteractorsModule.class}, injects = {NearMeActivity.class}, library = true)
public class NearMeModule {
}
