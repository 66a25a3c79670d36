/*
 * Sets the search use case field on a MapViewModel from a provider handed in at construction. The
 * provider is only stored when the injector is built. It is asked for a value each time
 * injectMembers runs, and the static helper performs the actual field write.
 */
package com.quadevio.nomadic.ui.map;

import com.quadevio.nomadic.domain.usecase.search.SearchWorkplaceUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapViewModel_MembersInjector implements MembersInjector<MapViewModel> {
  private final Provider<SearchWorkplaceUseCase> searchWorkplaceUseCaseProvider;

  public MapViewModel_MembersInjector(Provider<SearchWorkplaceUseCase> searchWorkplaceUseCaseProvider) {
    this.searchWorkplaceUseCaseProvider = searchWorkplaceUseCaseProvider;
  }

  public static MembersInjector<MapViewModel> create(Provider<SearchWorkplaceUseCase> searchWorkplaceUseCaseProvider) {
    return new MapViewModel_MembersInjector(searchWorkplaceUseCaseProvider);
  }

  @Override
  public void injectMembers(MapViewModel instance) {
    injectSearchWorkplaceUseCase(instance, searchWorkplaceUseCaseProvider.get());
  }

  public static void injectSearchWorkplaceUseCase(MapViewModel instance,
      SearchWorkplaceUseCase searchWorkplaceUseCase) {
    instance.searchWorkplaceUseCase = searchWorkplaceUseCase;
  }
}
