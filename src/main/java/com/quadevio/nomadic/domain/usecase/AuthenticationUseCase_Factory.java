/*
 * Builds an AuthenticationUseCase for Dagger from two providers, one for the NomadicAppRepository
 * and one for the SecurityRepository, passed to the constructor in that order.
 */
package com.quadevio.nomadic.domain.usecase;

import com.quadevio.nomadic.domain.repository.NomadicAppRepository;
import com.quadevio.nomadic.domain.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationUseCase_Factory implements Factory<AuthenticationUseCase> {
  private final Provider<NomadicAppRepository> nomadicAppRepositoryProvider;

  private final Provider<SecurityRepository> securityRepositoryProvider;

  public AuthenticationUseCase_Factory(
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider) {
    this.nomadicAppRepositoryProvider = nomadicAppRepositoryProvider;
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public AuthenticationUseCase get() {
    // Both providers are queried on each call, so repeated calls share repositories only if the
    // providers return the same object.
    return new AuthenticationUseCase(
        nomadicAppRepositoryProvider.get(), securityRepositoryProvider.get());
  }

  public static Factory<AuthenticationUseCase> create(
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider) {
    // Resolves nothing itself; dependencies are fetched only when get() runs.
    return new AuthenticationUseCase_Factory(
        nomadicAppRepositoryProvider, securityRepositoryProvider);
  }
}
