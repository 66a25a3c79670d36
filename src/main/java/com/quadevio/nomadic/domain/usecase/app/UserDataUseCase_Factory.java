/*
 * Supplies UserDataUseCase objects: every get() creates one, handing it whatever
 * NomadicAppRepository the stored provider returns at that moment; create merely forwards to the
 * constructor.
 */
package com.quadevio.nomadic.domain.usecase.app;

import com.quadevio.nomadic.domain.repository.NomadicAppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataUseCase_Factory implements Factory<UserDataUseCase> {
  private final Provider<NomadicAppRepository> nomadicAppRepositoryProvider;

  public UserDataUseCase_Factory(Provider<NomadicAppRepository> nomadicAppRepositoryProvider) {
    this.nomadicAppRepositoryProvider = nomadicAppRepositoryProvider;
  }

  @Override
  public UserDataUseCase get() {
    return new UserDataUseCase(nomadicAppRepositoryProvider.get());
  }

  public static Factory<UserDataUseCase> create(
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider) {
    return new UserDataUseCase_Factory(nomadicAppRepositoryProvider);
  }
}
