/*
 * Lets Dagger 1 use StayRatingScoreFilterModule. It names RatingScoreFilterActivity for members
 * injection and registers two bindings. The view interface is answered with the view given to the
 * module. The presenter interface is answered by handing the linked
 * StayRatingScoreFilterPresenterImpl to the module's provide method. No modules are included, so
 * the implementation's own dependencies come from the graph this module is added to.
 */
package com.welvolin.goru.ui.filter.stay.ratingscore;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link StayRatingScoreFilterModule}.
 */
public final class StayRatingScoreFilterModule$$ModuleAdapter extends ModuleAdapter<StayRatingScoreFilterModule> {
    private static final String[] INJECTS = {"members/com.welvolin.goru.ui.filter.stay.ratingscore.RatingScoreFilterActivity" };

    private static final Class<?>[] STATIC_INJECTIONS = {};

    private static final Class<?>[] INCLUDES = {};

    public StayRatingScoreFilterModule$$ModuleAdapter() {
        // The flags are, in order: not overriding, incomplete, library.
        super(StayRatingScoreFilterModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public void getBindings(BindingsGroup bindings, StayRatingScoreFilterModule module) {
        // Binding the interfaces, not the implementation, makes RatingScoreFilterActivity receive
        // the stay presenter whenever this module is chosen.
        bindings.contributeProvidesBinding("com.welvolin.goru.ui.filter.stay.ratingscore.RatingScoreFilterView", new ProvideRatingScoreFilterViewProvidesAdapter(module));
        bindings.contributeProvidesBinding("com.welvolin.goru.ui.filter.stay.ratingscore.RatingScoreFilterPresenter", new ProvideRatingScoreFilterPresenterProvidesAdapter(module));
    }

    /**
     * A {@code dagger.internal.ProvidesBinding} implementation that locates dependencies for
     * {@link StayRatingScoreFilterModule#provideRatingScoreFilterPresenter(StayRatingScoreFilterPresenterImpl)}.
     */
    public static final class ProvideRatingScoreFilterPresenterProvidesAdapter extends ProvidesBinding<RatingScoreFilterPresenter> implements Provider<RatingScoreFilterPresenter> {
        private final StayRatingScoreFilterModule module;

        /**
         * Filled by attach and null until the linker has run it.
         */
        private Binding<StayRatingScoreFilterPresenterImpl> ratingScoreFilterPresenter;

        public ProvideRatingScoreFilterPresenterProvidesAdapter(StayRatingScoreFilterModule module) {
            // The arguments are the key, singleton (true, so the graph keeps one presenter), and
            // the module and method names for error messages.
            super("com.welvolin.goru.ui.filter.stay.ratingscore.RatingScoreFilterPresenter", true, "com.welvolin.goru.ui.filter.stay.ratingscore.StayRatingScoreFilterModule", "provideRatingScoreFilterPresenter");
            this.module = module;
            // Keeps graph validation from rejecting this binding when nothing injects it.
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            // Looks the implementation up by its class-name key, reporting this module as the
            // requester if it is missing.
            ratingScoreFilterPresenter = (Binding<StayRatingScoreFilterPresenterImpl>) linker.requestBinding("com.welvolin.goru.ui.filter.stay.ratingscore.StayRatingScoreFilterPresenterImpl", StayRatingScoreFilterModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Reporting the link lets the graph check it and link it before get.
            getBindings.add(ratingScoreFilterPresenter);
        }

        @Override
        public RatingScoreFilterPresenter get() {
            // Asks the linked binding for an instance and lets the module return it as the
            // interface.
            return module.provideRatingScoreFilterPresenter(ratingScoreFilterPresenter.get());
        }
    }

    /**
     * A {@code dagger.internal.ProvidesBinding} implementation that locates dependencies for
     * {@link StayRatingScoreFilterModule#provideRatingScoreFilterView()}.
     */
    public static final class ProvideRatingScoreFilterViewProvidesAdapter extends ProvidesBinding<RatingScoreFilterView> implements Provider<RatingScoreFilterView> {
        private final StayRatingScoreFilterModule module;

        public ProvideRatingScoreFilterViewProvidesAdapter(StayRatingScoreFilterModule module) {
            // Same shape as the presenter binding, but with nothing to link, so attach and
            // getDependencies are left to the base class.
            super("com.welvolin.goru.ui.filter.stay.ratingscore.RatingScoreFilterView", true, "com.welvolin.goru.ui.filter.stay.ratingscore.StayRatingScoreFilterModule", "provideRatingScoreFilterView");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public RatingScoreFilterView get() {
            // Returns the view passed to the module's constructor.
            return module.provideRatingScoreFilterView();
        }
    }
}
