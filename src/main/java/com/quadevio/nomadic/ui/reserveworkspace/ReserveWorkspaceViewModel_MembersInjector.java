/*
 * Fills the two use-case fields of an existing reserve-workspace view model: workplace search and
 * country. The providers are captured once, through the constructor or create, and every
 * injectMembers call takes a value from each one and routes it to the matching static setter.
 */
package com.quadevio.nomadic.ui.reserveworkspace;

import com.quadevio.nomadic.domain.usecase.country.CountryUseCase;
import com.quadevio.nomadic.domain.usecase.search.SearchWorkplaceUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReserveWorkspaceViewModel_MembersInjector implements MembersInjector<ReserveWorkspaceViewModel> {
  private final Provider<SearchWorkplaceUseCase> searchWorkplaceUseCaseProvider;

  private final Provider<CountryUseCase> countryUseCaseProvider;

  /**
   * There are no argument checks, so a null provider shows up as a NullPointerException only at
   * injection time.
   */
  public ReserveWorkspaceViewModel_MembersInjector(
      Provider<SearchWorkplaceUseCase> searchWorkplaceUseCaseProvider,
      Provider<CountryUseCase> countryUseCaseProvider) {
    this.searchWorkplaceUseCaseProvider = searchWorkplaceUseCaseProvider;
    this.countryUseCaseProvider = countryUseCaseProvider;
  }

  public static MembersInjector<ReserveWorkspaceViewModel> create(
      Provider<SearchWorkplaceUseCase> searchWorkplaceUseCaseProvider,
      Provider<CountryUseCase> countryUseCaseProvider) {
    return new ReserveWorkspaceViewModel_MembersInjector(searchWorkplaceUseCaseProvider, countryUseCaseProvider);
  }

  @Override
  public void injectMembers(ReserveWorkspaceViewModel instance) {
    // Workplace search is set before country. If the first get throws, neither field changes; if
    // the second throws, only the first field is updated.
    injectSearchWorkplaceUseCase(instance, searchWorkplaceUseCaseProvider.get());
    injectCountryUseCase(instance, countryUseCaseProvider.get());
  }

  public static void injectSearchWorkplaceUseCase(ReserveWorkspaceViewModel instance,
      SearchWorkplaceUseCase searchWorkplaceUseCase) {
    instance.searchWorkplaceUseCase = searchWorkplaceUseCase;
  }

  public static void injectCountryUseCase(ReserveWorkspaceViewModel instance,
      CountryUseCase countryUseCase) {
    instance.countryUseCase = countryUseCase;
  }
}
