/*
 * Gives ReserveFormManualViewModel its SearchWorkplaceUseCase: injectMembers asks the provider for
 * one and passes it to the static setter, which assigns the field directly.
 */
package com.quadevio.nomadic.ui.reserveworkspace.select_workspace;

import com.quadevio.nomadic.domain.usecase.search.SearchWorkplaceUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReserveFormManualViewModel_MembersInjector implements MembersInjector<ReserveFormManualViewModel> {
  private final Provider<SearchWorkplaceUseCase> searchWorkplaceUseCaseProvider;

  public ReserveFormManualViewModel_MembersInjector(
      Provider<SearchWorkplaceUseCase> searchWorkplaceUseCaseProvider) {
    this.searchWorkplaceUseCaseProvider = searchWorkplaceUseCaseProvider;
  }

  public static MembersInjector<ReserveFormManualViewModel> create(
      Provider<SearchWorkplaceUseCase> searchWorkplaceUseCaseProvider) {
    return new ReserveFormManualViewModel_MembersInjector(searchWorkplaceUseCaseProvider);
  }

  @Override
  public void injectMembers(ReserveFormManualViewModel instance) {
    // Each injected instance triggers its own provider lookup, so two view models get the same use
    // case only if the provider returns the same object.
    injectSearchWorkplaceUseCase(instance, searchWorkplaceUseCaseProvider.get());
  }

  /**
   * Public and static so a use case can be set without going through a provider.
   */
  public static void injectSearchWorkplaceUseCase(ReserveFormManualViewModel instance,
      SearchWorkplaceUseCase searchWorkplaceUseCase) {
    instance.searchWorkplaceUseCase = searchWorkplaceUseCase;
  }
}
