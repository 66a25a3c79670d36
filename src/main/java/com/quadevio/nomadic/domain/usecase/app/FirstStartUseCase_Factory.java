/*
 * Produces FirstStartUseCase objects, each built with a NomadicAppRepository pulled from the
 * stored provider on every get() call, so this factory never reuses an instance; create is a
 * static alternative to the constructor.
 */
package com.quadevio.nomadic.domain.usecase.app;

import com.quadevio.nomadic.domain.repository.NomadicAppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstStartUseCase_Factory implements Factory<FirstStartUseCase> {
  private final Provider<NomadicAppRepository> nomadicAppRepositoryProvider;

  public FirstStartUseCase_Factory(Provider<NomadicAppRepository> nomadicAppRepositoryProvider) {
    this.nomadicAppRepositoryProvider = nomadicAppRepositoryProvider;
  }

  @Override
  public FirstStartUseCase get() {
    return new FirstStartUseCase(nomadicAppRepositoryProvider.get());
  }

  public static Factory<FirstStartUseCase> create(
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider) {
    return new FirstStartUseCase_Factory(nomadicAppRepositoryProvider);
  }
}
