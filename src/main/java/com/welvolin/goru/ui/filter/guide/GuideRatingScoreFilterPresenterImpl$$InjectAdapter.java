/*
 * Creates GuideRatingScoreFilterPresenterImpl instances for a Dagger 1 graph and fills their two
 * injected fields. attach looks up the bindings for the qualified filter list and for the view.
 * get builds the object with its no-argument constructor and then injects the fields from those
 * bindings, so attach must run before get or injectMembers.
 */
package com.welvolin.goru.ui.filter.guide;

import com.welvolin.goru.data.model.filter.Filter;
import com.welvolin.goru.ui.filter.stay.ratingscore.RatingScoreFilterView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} implementation that locates dependencies for
 * instances of {@link GuideRatingScoreFilterPresenterImpl}.
 */
public final class GuideRatingScoreFilterPresenterImpl$$InjectAdapter extends Binding<GuideRatingScoreFilterPresenterImpl> implements Provider<GuideRatingScoreFilterPresenterImpl>, MembersInjector<GuideRatingScoreFilterPresenterImpl> {
    private Binding<List<Filter>> guideFilters;

    private Binding<RatingScoreFilterView> ratingScoreFilterView;

    public GuideRatingScoreFilterPresenterImpl$$InjectAdapter() {
        // The false flag makes each get build a new instance; the single presenter per graph comes
        // from the singleton provides binding in the module adapter.
        super("com.welvolin.goru.ui.filter.guide.GuideRatingScoreFilterPresenterImpl", "members/com.welvolin.goru.ui.filter.guide.GuideRatingScoreFilterPresenterImpl", false, GuideRatingScoreFilterPresenterImpl.class);
    }

    /**
     * {@inheritDoc}
     *
     * <p>Requests the bindings for the injected fields from the linker.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // The key carries the ForGuide qualifier, so only a List<Filter> bound with that same
        // qualifier satisfies it, and an unqualified list does not.
        guideFilters = (Binding<List<Filter>>) linker.requestBinding("@com.welvolin.goru.common.annotation.ForGuide()/java.util.List<com.welvolin.goru.data.model.filter.Filter>", GuideRatingScoreFilterPresenterImpl.class, getClass().getClassLoader());
        ratingScoreFilterView = (Binding<RatingScoreFilterView>) linker.requestBinding("com.welvolin.goru.ui.filter.stay.ratingscore.RatingScoreFilterView", GuideRatingScoreFilterPresenterImpl.class, getClass().getClassLoader());
    }

    /**
     * {@inheritDoc}
     *
     * <p>Reports the injected field bindings as members-injection dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(guideFilters);
        injectMembersBindings.add(ratingScoreFilterView);
    }

    @Override
    public GuideRatingScoreFilterPresenterImpl get() {
        GuideRatingScoreFilterPresenterImpl result = new GuideRatingScoreFilterPresenterImpl();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(GuideRatingScoreFilterPresenterImpl object) {
        // Direct field assignment works because the fields are package-visible and this adapter is
        // in the same package.
        object.guideFilters = guideFilters.get();
        object.ratingScoreFilterView = ratingScoreFilterView.get();
    }
}
