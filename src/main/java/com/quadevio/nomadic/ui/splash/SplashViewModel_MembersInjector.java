/*
 * Sets SplashViewModel's checkLoginUseCase field from a provider; injectMembers performs the
 * lookup and the static injectCheckLoginUseCase does the plain assignment.
 */
package com.quadevio.nomadic.ui.splash;

import com.quadevio.nomadic.domain.usecase.user.CheckLoginUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  private final Provider<CheckLoginUseCase> checkLoginUseCaseProvider;

  public SplashViewModel_MembersInjector(Provider<CheckLoginUseCase> checkLoginUseCaseProvider) {
    this.checkLoginUseCaseProvider = checkLoginUseCaseProvider;
  }

  public static MembersInjector<SplashViewModel> create(
      Provider<CheckLoginUseCase> checkLoginUseCaseProvider) {
    return new SplashViewModel_MembersInjector(checkLoginUseCaseProvider);
  }

  @Override
  public void injectMembers(SplashViewModel instance) {
    // The provider is consulted on each injection, not when this injector is created, so the use
    // case need not exist until a view model is injected.
    injectCheckLoginUseCase(instance, checkLoginUseCaseProvider.get());
  }

  public static void injectCheckLoginUseCase(SplashViewModel instance,
      CheckLoginUseCase checkLoginUseCase) {
    instance.checkLoginUseCase = checkLoginUseCase;
  }
}
