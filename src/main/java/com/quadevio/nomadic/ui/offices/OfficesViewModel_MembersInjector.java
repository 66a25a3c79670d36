/*
 * Populates an OfficesViewModel with three use cases, for office listing, workplace search and
 * country. The injector holds one provider per field and defers every lookup to injectMembers,
 * which fetches and assigns them in a fixed sequence. The static per-field helpers assign a
 * supplied value directly without consulting any provider, so a single field can be set on its
 * own.
 */
package com.quadevio.nomadic.ui.offices;

import com.quadevio.nomadic.domain.usecase.country.CountryUseCase;
import com.quadevio.nomadic.domain.usecase.office.OfficeListUseCase;
import com.quadevio.nomadic.domain.usecase.search.SearchWorkplaceUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfficesViewModel_MembersInjector implements MembersInjector<OfficesViewModel> {
  private final Provider<OfficeListUseCase> officeListUseCaseProvider;

  private final Provider<SearchWorkplaceUseCase> searchWorkplaceUseCaseProvider;

  private final Provider<CountryUseCase> countryUseCaseProvider;

  public OfficesViewModel_MembersInjector(
      Provider<OfficeListUseCase> officeListUseCaseProvider,
      Provider<SearchWorkplaceUseCase> searchWorkplaceUseCaseProvider,
      Provider<CountryUseCase> countryUseCaseProvider) {
    this.officeListUseCaseProvider = officeListUseCaseProvider;
    this.searchWorkplaceUseCaseProvider = searchWorkplaceUseCaseProvider;
    this.countryUseCaseProvider = countryUseCaseProvider;
  }

  /**
   * Same as calling the constructor, but exposed through the interface type.
   */
  public static MembersInjector<OfficesViewModel> create(
      Provider<OfficeListUseCase> officeListUseCaseProvider,
      Provider<SearchWorkplaceUseCase> searchWorkplaceUseCaseProvider,
      Provider<CountryUseCase> countryUseCaseProvider) {
    return new OfficesViewModel_MembersInjector(
        officeListUseCaseProvider, searchWorkplaceUseCaseProvider, countryUseCaseProvider);
  }

  /**
   * Order is office list, then search, then country. An exception from a later provider leaves the
   * earlier fields already assigned and the remaining ones unchanged. Values are stored as
   * returned, with no null check.
   */
  @Override
  public void injectMembers(OfficesViewModel instance) {
    instance.officeListUseCase = officeListUseCaseProvider.get();
    instance.searchWorkplaceUseCase = searchWorkplaceUseCaseProvider.get();
    instance.countryUseCase = countryUseCaseProvider.get();
  }

  public static void injectOfficeListUseCase(
      OfficesViewModel instance, OfficeListUseCase officeListUseCase) {
    instance.officeListUseCase = officeListUseCase;
  }

  public static void injectSearchWorkplaceUseCase(
      OfficesViewModel instance, SearchWorkplaceUseCase searchWorkplaceUseCase) {
    instance.searchWorkplaceUseCase = searchWorkplaceUseCase;
  }

  public static void injectCountryUseCase(
      OfficesViewModel instance, CountryUseCase countryUseCase) {
    instance.countryUseCase = countryUseCase;
  }
}
