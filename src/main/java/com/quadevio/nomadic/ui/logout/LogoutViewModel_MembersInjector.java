/*
 * Supplies the single LogoutUseCase dependency of an existing LogoutViewModel. The provider is
 * held from construction, and injectMembers calls its get() once per invocation. It assigns the
 * result through the static injectLogoutUseCase setter, which writes the field directly.
 */
package com.quadevio.nomadic.ui.logout;

import com.quadevio.nomadic.domain.usecase.user.LogoutUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutViewModel_MembersInjector implements MembersInjector<LogoutViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public LogoutViewModel_MembersInjector(Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  public static MembersInjector<LogoutViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new LogoutViewModel_MembersInjector(logoutUseCaseProvider);
  }

  @Override
  public void injectMembers(LogoutViewModel instance) {
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
  }

  public static void injectLogoutUseCase(
      LogoutViewModel instance, LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }
}
