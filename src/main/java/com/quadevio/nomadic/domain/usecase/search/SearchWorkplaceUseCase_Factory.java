/*
 * Builds SearchWorkplaceUseCase objects for Dagger from three providers: the Quadevio user,
 * Nomadic app and workplace repositories. The constructor only stores the providers, so nothing is
 * resolved until get(). get() then asks each provider for a value and hands the results to the use
 * case in that fixed order.
 */
package com.quadevio.nomadic.domain.usecase.search;

import com.quadevio.nomadic.domain.repository.NomadicAppRepository;
import com.quadevio.nomadic.domain.repository.WorkplaceRepository;
import com.beldenor.library2.domain.repository.QuadevioUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchWorkplaceUseCase_Factory implements Factory<SearchWorkplaceUseCase> {
  private final Provider<QuadevioUserRepository> quadevioUserRepositoryProvider;

  private final Provider<NomadicAppRepository> nomadicAppRepositoryProvider;

  private final Provider<WorkplaceRepository> workplaceRepositoryProvider;

  public SearchWorkplaceUseCase_Factory(
      Provider<QuadevioUserRepository> quadevioUserRepositoryProvider,
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<WorkplaceRepository> workplaceRepositoryProvider) {
    // The providers are stored without a null check, so a null one only fails, with a
    // NullPointerException, once get() reaches it.
    this.quadevioUserRepositoryProvider = quadevioUserRepositoryProvider;
    this.nomadicAppRepositoryProvider = nomadicAppRepositoryProvider;
    this.workplaceRepositoryProvider = workplaceRepositoryProvider;
  }

  @Override
  public SearchWorkplaceUseCase get() {
    return new SearchWorkplaceUseCase(quadevioUserRepositoryProvider.get(), nomadicAppRepositoryProvider.get(), workplaceRepositoryProvider.get());
  }

  /**
   * Static shortcut equal to calling the constructor with the same three providers.
   */
  public static Factory<SearchWorkplaceUseCase> create(
      Provider<QuadevioUserRepository> quadevioUserRepositoryProvider,
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<WorkplaceRepository> workplaceRepositoryProvider) {
    return new SearchWorkplaceUseCase_Factory(quadevioUserRepositoryProvider, nomadicAppRepositoryProvider, workplaceRepositoryProvider);
  }
}
