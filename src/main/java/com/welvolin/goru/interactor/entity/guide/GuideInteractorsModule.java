/*
 * Binds GuideDetailInteractor to GuideDetailInteractorImpl as a singleton; complete = false lets
 * dependencies be supplied outside this module, and library = true tolerates unused bindings.
 */
package com.welvolin.goru.interactor.entity.guide;

import com.welvolin.goru.data.DataModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        library = true,
        includes = DataModule.class
)
public class GuideInteractorsModule {

	@Provides
	@Singleton
	GuideDetailInteractor provideGuideDetailInteractor(GuideDetailInteractorImpl guideDetailInteractor) {
		return guideDetailInteractor;
	}
}
