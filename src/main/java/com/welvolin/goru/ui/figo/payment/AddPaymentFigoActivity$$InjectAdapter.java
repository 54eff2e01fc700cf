/*
 * Dagger binding that creates and fills AddPaymentFigoActivity. attach resolves the three bindings
 * from their key strings, and get and injectMembers may only run after it, because they read those
 * bindings. injectMembers sets the two fields of this class and then hands the object to
 * BaseActivity's members binding. getDependencies reports all three as members-injection
 * dependencies.
 */
package com.welvolin.goru.ui.figo.payment;

import com.welvolin.goru.data.persistent.CacheStorage;
import com.welvolin.goru.interactor.user.UpdateUserInfoInteractor;
import com.welvolin.goru.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AddPaymentFigoActivity$$InjectAdapter extends Binding<AddPaymentFigoActivity> implements MembersInjector<AddPaymentFigoActivity>, Provider<AddPaymentFigoActivity> {
    private Binding<BaseActivity> supertype;
    private Binding<UpdateUserInfoInteractor> updateUserInfoInteractor;
    private Binding<CacheStorage> userCacheStorage;

    public AddPaymentFigoActivity$$InjectAdapter() {
        // The plain key serves requests for a new activity and the members/ key serves injecting
        // an existing one; false marks the binding as not a singleton.
        super("com.welvolin.goru.ui.figo.payment.AddPaymentFigoActivity", "members/com.welvolin.goru.ui.figo.payment.AddPaymentFigoActivity", false, AddPaymentFigoActivity.class);
    }

    @Override // dagger.internal.Binding
    public void attach(Linker linker) {
        this.userCacheStorage = (Binding<CacheStorage>) linker.requestBinding("@javax.inject.Named(value=UserCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage", AddPaymentFigoActivity.class, getClass().getClassLoader());
        this.updateUserInfoInteractor = (Binding<UpdateUserInfoInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UpdateUserInfoInteractor", AddPaymentFigoActivity.class, getClass().getClassLoader());
        // The members/ key gives a binding that injects BaseActivity's fields into this same
        // object instead of building a BaseActivity.
        this.supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.welvolin.goru.ui.base.BaseActivity", AddPaymentFigoActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override // dagger.internal.Binding, javax.inject.Provider
    public AddPaymentFigoActivity get() {
        AddPaymentFigoActivity result = new AddPaymentFigoActivity();
        injectMembers(result);
        return result;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(AddPaymentFigoActivity object) {
        object.userCacheStorage = this.userCacheStorage.get();
        object.updateUserInfoInteractor = this.updateUserInfoInteractor.get();
        // Runs after this class's own fields are set, so the subclass fields are filled first.
        this.supertype.injectMembers(object);
    }

    @Override // dagger.internal.Binding
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(this.userCacheStorage);
        injectMembersBindings.add(this.updateUserInfoInteractor);
        injectMembersBindings.add(this.supertype);
    }
}
