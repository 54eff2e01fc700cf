/*
 * Dagger adapter that builds EditPhoneActivity and fills its injected fields. attach must run
 * first, because get and injectMembers read the bindings it looks up. get creates a new activity
 * and injects it, setting the two interactors before BaseActivity's fields.
 */
package com.welvolin.goru.ui.user.edit;

import com.welvolin.goru.interactor.user.UpdateUserInfoInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class EditPhoneActivity$$InjectAdapter extends Binding<EditPhoneActivity>
        implements Provider<EditPhoneActivity>, MembersInjector<EditPhoneActivity> {
    /**
     * Each binding stays null until attach assigns it.
     */
    private Binding<UpdateUserInfoInteractor> updateUserInfoInteractor;
    private Binding<UserInteractor> userInteractor;
    private Binding<BaseActivity> supertype;

    public EditPhoneActivity$$InjectAdapter() {
        // The first key provides instances and the second injects members; false means no
        // singleton, so every get builds a new activity.
        super("com.welvolin.goru.ui.user.edit.EditPhoneActivity", "members/com.welvolin.goru.ui.user.edit.EditPhoneActivity", false, EditPhoneActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at runtime
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        updateUserInfoInteractor = (Binding<UpdateUserInfoInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UpdateUserInfoInteractor", EditPhoneActivity.class, getClass().getClassLoader());
        userInteractor = (Binding<UserInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UserInteractor", EditPhoneActivity.class, getClass().getClassLoader());
        // The members key asks only for injection into an existing object, so this supertype
        // binding never creates a BaseActivity.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.welvolin.goru.ui.base.BaseActivity", EditPhoneActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally obtain dependency information, such as for cyclical graph detection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency is a field, so all three go into the members-injection set and
        // getBindings is left unchanged.
        injectMembersBindings.add(updateUserInfoInteractor);
        injectMembersBindings.add(userInteractor);
        injectMembersBindings.add(supertype);
    }

    @Override
    public EditPhoneActivity get() {
        EditPhoneActivity result = new EditPhoneActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@link javax.inject.Inject @Inject} annotated fields in the given instance,
     * satisfying their dependencies.
     */
    @Override
    public void injectMembers(EditPhoneActivity object) {
        object.updateUserInfoInteractor = updateUserInfoInteractor.get();
        object.userInteractor = userInteractor.get();
        // BaseActivity's fields are injected last, after this class's two interactors.
        supertype.injectMembers(object);
    }

}
