/*
 * Populates the four use-case fields of an already-constructed HelpViewModel through Dagger's
 * MembersInjector contract. The constructor, or the static create factory, captures one
 * javax.inject Provider per dependency. injectMembers then asks each provider for a value and
 * hands it to a matching static setter, which writes straight into the view model's field. Because
 * the setters assign fields directly, those fields in HelpViewModel must stay visible to this
 * package.
 */
package com.quadevio.nomadic.ui.help;

import com.quadevio.nomadic.domain.usecase.AuthenticationUseCase;
import com.quadevio.nomadic.domain.usecase.app.FirstStartUseCase;
import com.quadevio.nomadic.domain.usecase.app.HelpUseCase;
import com.quadevio.nomadic.domain.usecase.user.MyProfileUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpViewModel_MembersInjector implements MembersInjector<HelpViewModel> {
  private final Provider<HelpUseCase> helpUseCaseProvider;

  private final Provider<MyProfileUseCase> myProfileUseCaseProvider;

  private final Provider<FirstStartUseCase> firstStartUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  /**
   * Stores the providers without calling them, so no use case is obtained until injectMembers
   * runs.
   */
  public HelpViewModel_MembersInjector(
      Provider<HelpUseCase> helpUseCaseProvider,
      Provider<MyProfileUseCase> myProfileUseCaseProvider,
      Provider<FirstStartUseCase> firstStartUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.helpUseCaseProvider = helpUseCaseProvider;
    this.myProfileUseCaseProvider = myProfileUseCaseProvider;
    this.firstStartUseCaseProvider = firstStartUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  public static MembersInjector<HelpViewModel> create(
      Provider<HelpUseCase> helpUseCaseProvider,
      Provider<MyProfileUseCase> myProfileUseCaseProvider,
      Provider<FirstStartUseCase> firstStartUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    return new HelpViewModel_MembersInjector(
        helpUseCaseProvider,
        myProfileUseCaseProvider,
        firstStartUseCaseProvider,
        authenticationUseCaseProvider);
  }

  /**
   * Calls get() on each provider once per invocation and assigns the results in the order help,
   * profile, first start, authentication. If one get() throws, the fields set before it keep their
   * new values and the later ones stay untouched.
   */
  @Override
  public void injectMembers(HelpViewModel instance) {
    injectHelpUseCase(instance, helpUseCaseProvider.get());
    injectMyProfileUseCase(instance, myProfileUseCaseProvider.get());
    injectFirstStartUseCase(instance, firstStartUseCaseProvider.get());
    injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
  }

  public static void injectHelpUseCase(HelpViewModel instance, HelpUseCase helpUseCase) {
    instance.helpUseCase = helpUseCase;
  }

  public static void injectMyProfileUseCase(
      HelpViewModel instance, MyProfileUseCase myProfileUseCase) {
    instance.myProfileUseCase = myProfileUseCase;
  }

  public static void injectFirstStartUseCase(
      HelpViewModel instance, FirstStartUseCase firstStartUseCase) {
    instance.firstStartUseCase = firstStartUseCase;
  }

  public static void injectAuthenticationUseCase(
      HelpViewModel instance, AuthenticationUseCase authenticationUseCase) {
    instance.authenticationUseCase = authenticationUseCase;
  }
}
