/*
 * Wires Dagger field injection for EmailSignUpFragment. attach looks up bindings for its two
 * interactor fields and for BaseFragment's members, and getDependencies reports them to the
 * linker. get or injectMembers then fills a fragment from those bindings. attach must run before
 * either injection method, because the binding fields stay null until then.
 */
package com.welvolin.goru.ui.authentication;

import com.welvolin.goru.interactor.user.AuthenticationInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.base.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code @Inject} annotated members on com.welvolin.goru.ui.authentication.EmailSignUpFragment.
 */
public final class EmailSignUpFragment$$InjectAdapter extends Binding<EmailSignUpFragment>
        implements Provider<EmailSignUpFragment>, MembersInjector<EmailSignUpFragment> {
  private Binding<AuthenticationInteractor> authenticationInteractor;
  private Binding<UserInteractor> userInteractor;
  private Binding<BaseFragment> supertype;

  public EmailSignUpFragment$$InjectAdapter() {
    // Registers under both the provide key and the members/ key, not as a singleton, so each get()
    // builds a new fragment.
    super("com.welvolin.goru.ui.authentication.EmailSignUpFragment", "members/com.welvolin.goru.ui.authentication.EmailSignUpFragment", false, EmailSignUpFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    authenticationInteractor = (Binding<AuthenticationInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.AuthenticationInteractor", EmailSignUpFragment.class, getClass().getClassLoader());
    userInteractor = (Binding<UserInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UserInteractor", EmailSignUpFragment.class, getClass().getClassLoader());
    // This is requested by the members/ key, so it only fills BaseFragment's fields and never
    // constructs one. The trailing false, true mean BaseFragment need not have injectable members
    // and the request counts as a library binding.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.welvolin.goru.ui.base.BaseFragment", EmailSignUpFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(authenticationInteractor);
    injectMembersBindings.add(userInteractor);
    // All three go in the members set because they serve field injection only, never constructor
    // arguments.
    injectMembersBindings.add(supertype);
  }

  @Override
  public EmailSignUpFragment get() {
    EmailSignUpFragment result = new EmailSignUpFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EmailSignUpFragment object) {
    object.authenticationInteractor = authenticationInteractor.get();
    object.userInteractor = userInteractor.get();
    // Subclass fields are set first, then the supertype binding fills the fields declared on
    // BaseFragment.
    supertype.injectMembers(object);
  }

}
