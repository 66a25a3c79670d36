/*
 * Fills five use-case fields of an existing workspace reservation form view model: two reservation
 * attempts, the user's reservations, workplace search and country. The constructor and create both
 * just capture the providers. injectMembers then draws one value from each provider and routes it
 * through a public static setter for each field. Those setters use none of this class's state, so
 * a caller can set one field by hand.
 */
package com.quadevio.nomadic.ui.reserveworkspace.form;

import com.quadevio.nomadic.domain.usecase.country.CountryUseCase;
import com.quadevio.nomadic.domain.usecase.reservations.MyReservationsUseCase;
import com.quadevio.nomadic.domain.usecase.search.SearchWorkplaceUseCase;
import com.quadevio.nomadic.domain.usecase.search.TryToReserveByWorkplaceUseCase;
import com.quadevio.nomadic.domain.usecase.search.TryToReserveUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReserveFormViewModel_MembersInjector implements MembersInjector<ReserveFormViewModel> {
  private final Provider<TryToReserveUseCase> tryToReserveUseCaseProvider;

  private final Provider<TryToReserveByWorkplaceUseCase> tryToReserveByWorkplaceUseCaseProvider;

  private final Provider<MyReservationsUseCase> myReservationsUseCaseProvider;

  private final Provider<SearchWorkplaceUseCase> searchWorkplaceUseCaseProvider;

  private final Provider<CountryUseCase> countryUseCaseProvider;

  /**
   * Keeps each provider without validation and calls none of them, so nothing is fetched until
   * injectMembers runs.
   */
  public ReserveFormViewModel_MembersInjector(
      Provider<TryToReserveUseCase> tryToReserveUseCaseProvider,
      Provider<TryToReserveByWorkplaceUseCase> tryToReserveByWorkplaceUseCaseProvider,
      Provider<MyReservationsUseCase> myReservationsUseCaseProvider,
      Provider<SearchWorkplaceUseCase> searchWorkplaceUseCaseProvider,
      Provider<CountryUseCase> countryUseCaseProvider) {
    this.tryToReserveUseCaseProvider = tryToReserveUseCaseProvider;
    this.tryToReserveByWorkplaceUseCaseProvider = tryToReserveByWorkplaceUseCaseProvider;
    this.myReservationsUseCaseProvider = myReservationsUseCaseProvider;
    this.searchWorkplaceUseCaseProvider = searchWorkplaceUseCaseProvider;
    this.countryUseCaseProvider = countryUseCaseProvider;
  }

  public static MembersInjector<ReserveFormViewModel> create(
      Provider<TryToReserveUseCase> tryToReserveUseCaseProvider,
      Provider<TryToReserveByWorkplaceUseCase> tryToReserveByWorkplaceUseCaseProvider,
      Provider<MyReservationsUseCase> myReservationsUseCaseProvider,
      Provider<SearchWorkplaceUseCase> searchWorkplaceUseCaseProvider,
      Provider<CountryUseCase> countryUseCaseProvider) {
    return new ReserveFormViewModel_MembersInjector(tryToReserveUseCaseProvider, tryToReserveByWorkplaceUseCaseProvider, myReservationsUseCaseProvider, searchWorkplaceUseCaseProvider, countryUseCaseProvider);
  }

  /**
   * The order is fixed, from the reserve attempts down to country. A get that throws partway
   * leaves the earlier fields already replaced and the later ones untouched. Calling this again on
   * the same instance overwrites all five fields with new get results.
   */
  @Override
  public void injectMembers(ReserveFormViewModel instance) {
    injectTryToReserveUseCase(instance, tryToReserveUseCaseProvider.get());
    injectTryToReserveByWorkplaceUseCase(instance, tryToReserveByWorkplaceUseCaseProvider.get());
    injectMyReservationsUseCase(instance, myReservationsUseCaseProvider.get());
    injectSearchWorkplaceUseCase(instance, searchWorkplaceUseCaseProvider.get());
    injectCountryUseCase(instance, countryUseCaseProvider.get());
  }

  /**
   * Each setter is a single assignment with no null check: a null instance throws
   * NullPointerException, while a null value is stored as is.
   */
  public static void injectTryToReserveUseCase(ReserveFormViewModel instance,
      TryToReserveUseCase tryToReserveUseCase) {
    instance.tryToReserveUseCase = tryToReserveUseCase;
  }

  public static void injectTryToReserveByWorkplaceUseCase(ReserveFormViewModel instance,
      TryToReserveByWorkplaceUseCase tryToReserveByWorkplaceUseCase) {
    instance.tryToReserveByWorkplaceUseCase = tryToReserveByWorkplaceUseCase;
  }

  public static void injectMyReservationsUseCase(ReserveFormViewModel instance,
      MyReservationsUseCase myReservationsUseCase) {
    instance.myReservationsUseCase = myReservationsUseCase;
  }

  public static void injectSearchWorkplaceUseCase(ReserveFormViewModel instance,
      SearchWorkplaceUseCase searchWorkplaceUseCase) {
    instance.searchWorkplaceUseCase = searchWorkplaceUseCase;
  }

  /**
   * This is the last field written by injectMembers, so it is the one left unset if any earlier
   * provider fails.
   */
  public static void injectCountryUseCase(ReserveFormViewModel instance,
      CountryUseCase countryUseCase) {
    instance.countryUseCase = countryUseCase;
  }
}
