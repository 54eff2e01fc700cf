package com.welvolin.goru.ui.filter.stay.ratingscore;

import com.welvolin.goru.data.model.filter.Filter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} implementation that locates dependencies for
 * instances of {@link StayRatingScoreFilterPresenterImpl}.
 */
public final class StayRatingScoreFilterPresenterImpl$$InjectAdapter extends Binding<StayRatingScoreFilterPresenterImpl> implements Provider<StayRatingScoreFilterPresenterImpl>, MembersInjector<StayRatingScoreFilterPresenterImpl> {
    /**
     * Null until attach runs, so attach must come before get or injectMembers.
     */
    private Binding<List<Filter>> hotelFilters;

    private Binding<RatingScoreFilterView> ratingScoreFilterView;

    public StayRatingScoreFilterPresenterImpl$$InjectAdapter() {
        // Second key is the members-injection key; false means unscoped, so each get creates a new
        // presenter unless a provides method scopes it.
        super("com.welvolin.goru.ui.filter.stay.ratingscore.StayRatingScoreFilterPresenterImpl", "members/com.welvolin.goru.ui.filter.stay.ratingscore.StayRatingScoreFilterPresenterImpl", false, StayRatingScoreFilterPresenterImpl.class);
    }

    /**
     * {@inheritDoc}
     *
     * <p>Requests the bindings for the injected fields from the linker.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // The key carries the ForHotel qualifier, so only a list bound under that qualifier
        // satisfies it, not a plain filter list.
        hotelFilters = (Binding<List<Filter>>) linker.requestBinding("@com.welvolin.goru.common.annotation.ForHotel()/java.util.List<com.welvolin.goru.data.model.filter.Filter>", StayRatingScoreFilterPresenterImpl.class, getClass().getClassLoader());
        // This key is unqualified, so any RatingScoreFilterView binding in the graph satisfies it.
        ratingScoreFilterView = (Binding<RatingScoreFilterView>) linker.requestBinding("com.welvolin.goru.ui.filter.stay.ratingscore.RatingScoreFilterView", StayRatingScoreFilterPresenterImpl.class, getClass().getClassLoader());
    }

    /**
     * {@inheritDoc}
     *
     * <p>Reports the injected field bindings as members-injection dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both go into the members set because they are field injections, not constructor
        // arguments.
        injectMembersBindings.add(hotelFilters);
        injectMembersBindings.add(ratingScoreFilterView);
    }

    @Override
    public StayRatingScoreFilterPresenterImpl get() {
        // Field injection needs the no-argument constructor; fields stay null until injectMembers
        // runs.
        StayRatingScoreFilterPresenterImpl result = new StayRatingScoreFilterPresenterImpl();
        // Injecting right after construction means get never hands out a presenter with null
        // fields.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(StayRatingScoreFilterPresenterImpl object) {
        // Fills both fields from their bindings and overwrites whatever they held. get uses this,
        // and so can instances made outside this adapter.
        object.hotelFilters = hotelFilters.get();
        object.ratingScoreFilterView = ratingScoreFilterView.get();
    }
}
