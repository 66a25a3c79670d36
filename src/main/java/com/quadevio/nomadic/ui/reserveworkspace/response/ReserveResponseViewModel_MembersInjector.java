/*
 * Injects search, reservation-calendar and country use cases into ReserveResponseViewModel. The
 * constructor and create() only capture the three providers; the work happens in injectMembers,
 * which resolves each provider once per call and passes the result to a matching public static
 * setter. Those setters assign package-visible fields directly and can also be called alone to set
 * a single dependency.
 */
package com.quadevio.nomadic.ui.reserveworkspace.response;

import com.quadevio.nomadic.domain.usecase.country.CountryUseCase;
import com.quadevio.nomadic.domain.usecase.reservations.MakeReservationCalendarUseCase;
import com.quadevio.nomadic.domain.usecase.search.SearchWorkplaceUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three use-case fields of ReserveResponseViewModel, each from its own provider.
 */
public final class ReserveResponseViewModel_MembersInjector implements MembersInjector<ReserveResponseViewModel> {
  private final Provider<SearchWorkplaceUseCase> searchWorkplaceUseCaseProvider;

  private final Provider<MakeReservationCalendarUseCase> makeReservationCalendarUseCaseProvider;

  private final Provider<CountryUseCase> countryUseCaseProvider;

  public ReserveResponseViewModel_MembersInjector(
      Provider<SearchWorkplaceUseCase> searchWorkplaceUseCaseProvider,
      Provider<MakeReservationCalendarUseCase> makeReservationCalendarUseCaseProvider,
      Provider<CountryUseCase> countryUseCaseProvider) {
    this.searchWorkplaceUseCaseProvider = searchWorkplaceUseCaseProvider;
    this.makeReservationCalendarUseCaseProvider = makeReservationCalendarUseCaseProvider;
    this.countryUseCaseProvider = countryUseCaseProvider;
  }

  /**
   * Argument order is search, calendar, country, matching the constructor; each call builds a new
   * injector.
   */
  public static MembersInjector<ReserveResponseViewModel> create(
      Provider<SearchWorkplaceUseCase> searchWorkplaceUseCaseProvider,
      Provider<MakeReservationCalendarUseCase> makeReservationCalendarUseCaseProvider,
      Provider<CountryUseCase> countryUseCaseProvider) {
    return new ReserveResponseViewModel_MembersInjector(searchWorkplaceUseCaseProvider, makeReservationCalendarUseCaseProvider, countryUseCaseProvider);
  }

  @Override
  public void injectMembers(ReserveResponseViewModel instance) {
    // The search use case is set before the calendar and country ones; if a provider throws here,
    // the later fields stay unset.
    injectSearchWorkplaceUseCase(instance, searchWorkplaceUseCaseProvider.get());
    injectMakeReservationCalendarUseCase(instance, makeReservationCalendarUseCaseProvider.get());
    // Country comes last; if its provider throws, search and calendar are already assigned and
    // stay that way.
    injectCountryUseCase(instance, countryUseCaseProvider.get());
  }

  public static void injectSearchWorkplaceUseCase(ReserveResponseViewModel instance,
      SearchWorkplaceUseCase searchWorkplaceUseCase) {
    instance.searchWorkplaceUseCase = searchWorkplaceUseCase;
  }

  /**
   * The setters are declared in a different order from their calls in injectMembers; their order
   * here has no effect.
   */
  public static void injectCountryUseCase(ReserveResponseViewModel instance,
      CountryUseCase countryUseCase) {
    instance.countryUseCase = countryUseCase;
  }

  /**
   * Like the other setters, this does no null check: whatever the caller passes is stored.
   */
  public static void injectMakeReservationCalendarUseCase(ReserveResponseViewModel instance,
      MakeReservationCalendarUseCase makeReservationCalendarUseCase) {
    instance.makeReservationCalendarUseCase = makeReservationCalendarUseCase;
  }
}
