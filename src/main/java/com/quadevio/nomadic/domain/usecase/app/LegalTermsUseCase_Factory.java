/*
 * Creates LegalTermsUseCase objects on demand: each get() requests a NomadicAppRepository from the
 * held provider and passes it to a new use case, and create is a static shortcut to the
 * constructor.
 */
package com.quadevio.nomadic.domain.usecase.app;

import com.quadevio.nomadic.domain.repository.NomadicAppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalTermsUseCase_Factory implements Factory<LegalTermsUseCase> {
  private final Provider<NomadicAppRepository> nomadicAppRepositoryProvider;

  public LegalTermsUseCase_Factory(Provider<NomadicAppRepository> nomadicAppRepositoryProvider) {
    this.nomadicAppRepositoryProvider = nomadicAppRepositoryProvider;
  }

  @Override
  public LegalTermsUseCase get() {
    return new LegalTermsUseCase(nomadicAppRepositoryProvider.get());
  }

  public static Factory<LegalTermsUseCase> create(
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider) {
    return new LegalTermsUseCase_Factory(nomadicAppRepositoryProvider);
  }
}
