/*
 * Hands out a new HelpUseCase on each get(), asking the stored provider for its
 * NomadicAppRepository at that moment rather than when the factory is built; create only wraps the
 * constructor.
 */
package com.quadevio.nomadic.domain.usecase.app;

import com.quadevio.nomadic.domain.repository.NomadicAppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpUseCase_Factory implements Factory<HelpUseCase> {
  private final Provider<NomadicAppRepository> nomadicAppRepositoryProvider;

  public HelpUseCase_Factory(Provider<NomadicAppRepository> nomadicAppRepositoryProvider) {
    this.nomadicAppRepositoryProvider = nomadicAppRepositoryProvider;
  }

  @Override
  public HelpUseCase get() {
    return new HelpUseCase(nomadicAppRepositoryProvider.get());
  }

  public static Factory<HelpUseCase> create(
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider) {
    return new HelpUseCase_Factory(nomadicAppRepositoryProvider);
  }
}
