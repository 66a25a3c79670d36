/*
 * Fills five use-case fields of an existing LoginViewModel via Dagger's MembersInjector contract.
 * Providers are captured once, either by the constructor or by create. Each injectMembers call
 * pulls one value from every provider and routes it through a static setter that assigns the field
 * directly. The setters are public and static, so other code can set a single dependency without
 * building an injector.
 */
package com.quadevio.nomadic.ui.login;

import com.quadevio.nomadic.domain.usecase.AuthenticationUseCase;
import com.quadevio.nomadic.domain.usecase.app.FirstStartUseCase;
import com.quadevio.nomadic.domain.usecase.app.LegalTermsUseCase;
import com.quadevio.nomadic.domain.usecase.user.MyProfileUseCase;
import com.quadevio.nomadic.domain.usecase.user.StartAppUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<StartAppUseCase> startAppUseCaseProvider;

  private final Provider<FirstStartUseCase> firstStartUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  /**
   * Supplies a MyProfileUseCase, yet its value lands in the field named userUseCase, so renaming
   * either side means keeping injectUserUseCase in step.
   */
  private final Provider<MyProfileUseCase> userUseCaseProvider;

  private final Provider<LegalTermsUseCase> legalTermsUseCaseProvider;

  public LoginViewModel_MembersInjector(
      Provider<StartAppUseCase> startAppUseCaseProvider,
      Provider<FirstStartUseCase> firstStartUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<MyProfileUseCase> userUseCaseProvider,
      Provider<LegalTermsUseCase> legalTermsUseCaseProvider) {
    this.startAppUseCaseProvider = startAppUseCaseProvider;
    this.firstStartUseCaseProvider = firstStartUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.legalTermsUseCaseProvider = legalTermsUseCaseProvider;
  }

  /**
   * Passes its arguments to the constructor in the same positional order, so callers supply the
   * providers as start app, first start, authentication, user, legal terms.
   */
  public static MembersInjector<LoginViewModel> create(
      Provider<StartAppUseCase> startAppUseCaseProvider,
      Provider<FirstStartUseCase> firstStartUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<MyProfileUseCase> userUseCaseProvider,
      Provider<LegalTermsUseCase> legalTermsUseCaseProvider) {
    return new LoginViewModel_MembersInjector(
        startAppUseCaseProvider,
        firstStartUseCaseProvider,
        authenticationUseCaseProvider,
        userUseCaseProvider,
        legalTermsUseCaseProvider);
  }

  /**
   * Invokes get() on each provider once per call, in the order start app, first start,
   * authentication, user, legal terms. A failure in one get() leaves the earlier fields assigned
   * and the later ones unset.
   */
  @Override
  public void injectMembers(LoginViewModel instance) {
    injectStartAppUseCase(instance, startAppUseCaseProvider.get());
    injectFirstStartUseCase(instance, firstStartUseCaseProvider.get());
    injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    injectUserUseCase(instance, userUseCaseProvider.get());
    injectLegalTermsUseCase(instance, legalTermsUseCaseProvider.get());
  }

  public static void injectStartAppUseCase(
      LoginViewModel instance, StartAppUseCase startAppUseCase) {
    instance.startAppUseCase = startAppUseCase;
  }

  public static void injectFirstStartUseCase(
      LoginViewModel instance, FirstStartUseCase firstStartUseCase) {
    instance.firstStartUseCase = firstStartUseCase;
  }

  public static void injectAuthenticationUseCase(
      LoginViewModel instance, AuthenticationUseCase authenticationUseCase) {
    instance.authenticationUseCase = authenticationUseCase;
  }

  public static void injectUserUseCase(
      LoginViewModel instance, MyProfileUseCase userUseCase) {
    instance.userUseCase = userUseCase;
  }

  public static void injectLegalTermsUseCase(
      LoginViewModel instance, LegalTermsUseCase legalTermsUseCase) {
    instance.legalTermsUseCase = legalTermsUseCase;
  }
}
