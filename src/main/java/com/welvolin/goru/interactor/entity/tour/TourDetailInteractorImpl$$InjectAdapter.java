/*
 * Builds TourDetailInteractorImpl instances for the injection graph. attach resolves the
 * TourService binding, and getDependencies lists it as a field dependency. get creates the object
 * with its no-argument constructor and then sets its tourService field through injectMembers. The
 * linker must call attach first, because tourService stays null until then and get would fail.
 */
package com.welvolin.goru.interactor.entity.tour;

import com.welvolin.goru.data.api.TourService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates TourDetailInteractorImpl and injects its members.
 */
public final class TourDetailInteractorImpl$$InjectAdapter extends Binding<TourDetailInteractorImpl>
    implements Provider<TourDetailInteractorImpl>, MembersInjector<TourDetailInteractorImpl>
{
    private  Binding<TourService> tourService;
    public TourDetailInteractorImpl$$InjectAdapter()
    {
        // The false flag makes the binding unscoped, so each get yields a fresh instance unless a
        // singleton binding above it caches one.
        super("com.welvolin.goru.interactor.entity.tour.TourDetailInteractorImpl", "members/com.welvolin.goru.interactor.entity.tour.TourDetailInteractorImpl", false, TourDetailInteractorImpl.class);
    }

    @Override
    public void attach(Linker linker)
    {
        tourService = (Binding<TourService>)linker.requestBinding("com.welvolin.goru.data.api.TourService", TourDetailInteractorImpl.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        injectMembersBindings.add(tourService);
    }

    @Override
    public TourDetailInteractorImpl get()
    {
        TourDetailInteractorImpl result = new TourDetailInteractorImpl();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(TourDetailInteractorImpl object)
    {
        object.tourService = tourService.get();
    }

}
