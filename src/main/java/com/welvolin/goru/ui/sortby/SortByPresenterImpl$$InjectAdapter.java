/*
 * Builds and fills SortByPresenterImpl instances for the Dagger object graph. The Linker calls
 * attach first, which looks up six bindings by key string. The five List<Sort> keys carry their
 * qualifier annotation in front of the type, so lists of the same type stay distinct.
 * getDependencies reports those bindings so the graph can check them. get then uses the
 * no-argument constructor and injectMembers to copy each binding's value into the presenter's
 * package-visible fields. attach must run before get or injectMembers, because until then every
 * binding field is null and the copy would throw NullPointerException.
 */
package com.welvolin.goru.ui.sortby;

import com.welvolin.goru.data.model.sortby.Sort;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

/**
 * A simple binding for the SortByPresenterImpl type.  Use this binding with
 * {@code @Inject Lazy<SortByPresenterImpl>} or {@code Provider<SortByPresenterImpl>}
 * if you want to lazily get instances, or if instances are a part of a dependency cycle.
 */
public final class SortByPresenterImpl$$InjectAdapter extends Binding<SortByPresenterImpl>
        implements Provider<SortByPresenterImpl>, MembersInjector<SortByPresenterImpl> {
    /**
     * Each field holds a resolved binding, not the injected value; it stays null until attach
     * runs.
     */
    private Binding<SortByView> sortByView;

    private Binding<List<Sort>> hotelSorts;

    private Binding<List<Sort>> dineSorts;

    private Binding<List<Sort>> guideSorts;

    private Binding<List<Sort>> tourSorts;

    private Binding<List<Sort>> cityTourSorts;

    public SortByPresenterImpl$$InjectAdapter() {
        // The arguments are the provide key, the members key, false for not a singleton (so each
        // get builds a new presenter), and the class.
        super("com.welvolin.goru.ui.sortby.SortByPresenterImpl", "members/com.welvolin.goru.ui.sortby.SortByPresenterImpl", false, SortByPresenterImpl.class);
    }

    @Override public void attach(Linker linker) {
        sortByView = (Binding<SortByView>) linker.requestBinding("com.welvolin.goru.ui.sortby.SortByView", SortByPresenterImpl.class, getClass().getClassLoader());
        // A qualified key has the form "@Qualifier()/type"; a key that differs from the qualifier
        // on the field or the provider will not link.
        hotelSorts = (Binding<List<Sort>>) linker.requestBinding("@com.welvolin.goru.common.annotation.ForHotel()/java.util.List<com.welvolin.goru.data.model.sortby.Sort>", SortByPresenterImpl.class, getClass().getClassLoader());
        dineSorts = (Binding<List<Sort>>) linker.requestBinding("@com.welvolin.goru.common.annotation.ForDine()/java.util.List<com.welvolin.goru.data.model.sortby.Sort>", SortByPresenterImpl.class, getClass().getClassLoader());
        guideSorts = (Binding<List<Sort>>) linker.requestBinding("@com.welvolin.goru.common.annotation.ForGuide()/java.util.List<com.welvolin.goru.data.model.sortby.Sort>", SortByPresenterImpl.class, getClass().getClassLoader());
        tourSorts = (Binding<List<Sort>>) linker.requestBinding("@com.welvolin.goru.common.annotation.ForTour()/java.util.List<com.welvolin.goru.data.model.sortby.Sort>", SortByPresenterImpl.class, getClass().getClassLoader());
        cityTourSorts = (Binding<List<Sort>>) linker.requestBinding("@com.welvolin.goru.common.annotation.ForCityTour()/java.util.List<com.welvolin.goru.data.model.sortby.Sort>", SortByPresenterImpl.class, getClass().getClassLoader());
    }

    /**
     * All six bindings go into injectMembersBindings and none into getBindings, because they fill
     * fields rather than constructor parameters.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(sortByView);
        injectMembersBindings.add(hotelSorts);
        injectMembersBindings.add(dineSorts);
        injectMembersBindings.add(guideSorts);
        injectMembersBindings.add(tourSorts);
        injectMembersBindings.add(cityTourSorts);
    }

    @Override public SortByPresenterImpl get() {
        SortByPresenterImpl result = new SortByPresenterImpl();
        // The presenter is built with no dependencies, so its fields are only usable after this
        // call.
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(SortByPresenterImpl object) {
        object.sortByView = sortByView.get();
        object.hotelSorts = hotelSorts.get();
        object.dineSorts = dineSorts.get();
        object.guideSorts = guideSorts.get();
        object.tourSorts = tourSorts.get();
        object.cityTourSorts = cityTourSorts.get();
    }
}
