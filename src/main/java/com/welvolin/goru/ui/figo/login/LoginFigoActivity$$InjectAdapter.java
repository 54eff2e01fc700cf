/*
 * Supplies and injects LoginFigoActivity instances for the Dagger 1 object graph. The linker first
 * calls attach, which resolves one binding per injected interactor field plus a members-only
 * binding for BaseActivity. getDependencies then reports those bindings to the graph. get and
 * injectMembers fill the four fields from their bindings and hand the object to the base-class
 * binding. attach must run before get or injectMembers, because until then every binding field is
 * null.
 */
package com.welvolin.goru.ui.figo.login;

import com.welvolin.goru.interactor.user.AuthenticationInteractor;
import com.welvolin.goru.interactor.user.UpdateFigoUserInfoInteractor;
import com.welvolin.goru.interactor.user.UpdateUserInfoInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-type helper class that injects targets of configured bindings.
 */
public final class LoginFigoActivity$$InjectAdapter extends Binding<LoginFigoActivity>
    implements Provider<LoginFigoActivity>, MembersInjector<LoginFigoActivity> {
  private Binding<UserInteractor> userInteractor;
  private Binding<AuthenticationInteractor> authenticationInteractor;
  private Binding<UpdateFigoUserInfoInteractor> updateFigoUserInfoInteractor;
  private Binding<UpdateUserInfoInteractor> updateUserInfoInteractor;
  /**
   * Members binding for BaseActivity, so the superclass's own injected fields are filled on the
   * same object rather than on a new instance.
   */
  private Binding<BaseActivity> supertype;

  public LoginFigoActivity$$InjectAdapter() {
    // The first key lets the graph provide the activity, the second lets it inject members only,
    // and false marks the binding as non-singleton, so each get call builds a new activity.
    super("com.welvolin.goru.ui.figo.login.LoginFigoActivity", "members/com.welvolin.goru.ui.figo.login.LoginFigoActivity", false, com.welvolin.goru.ui.figo.login.LoginFigoActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    userInteractor = (Binding<UserInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UserInteractor", com.welvolin.goru.ui.figo.login.LoginFigoActivity.class, getClass().getClassLoader());
    authenticationInteractor = (Binding<AuthenticationInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.AuthenticationInteractor", com.welvolin.goru.ui.figo.login.LoginFigoActivity.class, getClass().getClassLoader());
    updateFigoUserInfoInteractor = (Binding<UpdateFigoUserInfoInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UpdateFigoUserInfoInteractor", com.welvolin.goru.ui.figo.login.LoginFigoActivity.class, getClass().getClassLoader());
    updateUserInfoInteractor = (Binding<UpdateUserInfoInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UpdateUserInfoInteractor", com.welvolin.goru.ui.figo.login.LoginFigoActivity.class, getClass().getClassLoader());
    // Uses the members/ key so the base class is linked for field injection only; the extra flags
    // are the linker's mustHaveInjections and library options.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.welvolin.goru.ui.base.BaseActivity", com.welvolin.goru.ui.figo.login.LoginFigoActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain the dependencies of this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five go into the member-injection set and none into getBindings, because the activity is
    // built with a no-argument constructor and takes everything through fields.
    injectMembersBindings.add(userInteractor);
    injectMembersBindings.add(authenticationInteractor);
    injectMembersBindings.add(updateFigoUserInfoInteractor);
    injectMembersBindings.add(updateUserInfoInteractor);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LoginFigoActivity get() {
    // A fresh activity from the no-argument constructor, filled by the same injectMembers path the
    // graph uses for existing instances.
    LoginFigoActivity result = new LoginFigoActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LoginFigoActivity object) {
    object.userInteractor = userInteractor.get();
    object.authenticationInteractor = authenticationInteractor.get();
    object.updateFigoUserInfoInteractor = updateFigoUserInfoInteractor.get();
    object.updateUserInfoInteractor = updateUserInfoInteractor.get();
    // The superclass fields are filled last, after this class's four fields have been assigned.
    supertype.injectMembers(object);
  }

}
