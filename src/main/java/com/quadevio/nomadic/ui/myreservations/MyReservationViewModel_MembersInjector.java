/*
 * Fills five use-case fields on a MyReservationViewModel from five providers given at
 * construction. The constructor and create only store the providers. Values are pulled from them
 * when injectMembers runs, once per field per call. injectMembers writes the fields directly,
 * while the static helpers offer the same single-field writes for callers that already hold a
 * value. The target fields must be reachable from this package, since they are assigned without
 * setters.
 */
package com.quadevio.nomadic.ui.myreservations;

import com.quadevio.nomadic.domain.usecase.country.CountryUseCase;
import com.quadevio.nomadic.domain.usecase.office.OfficeListUseCase;
import com.quadevio.nomadic.domain.usecase.reservations.CancelReservationUseCase;
import com.quadevio.nomadic.domain.usecase.reservations.MakeReservationCalendarUseCase;
import com.quadevio.nomadic.domain.usecase.reservations.MyReservationsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyReservationViewModel_MembersInjector implements MembersInjector<MyReservationViewModel> {
  private final Provider<MyReservationsUseCase> myReservationsUseCaseProvider;

  private final Provider<CancelReservationUseCase> cancelReservationUseCaseProvider;

  private final Provider<OfficeListUseCase> officeListUseCaseProvider;

  private final Provider<MakeReservationCalendarUseCase> makeReservationCalendarUseCaseProvider;

  private final Provider<CountryUseCase> countryUseCaseProvider;

  /**
   * Keeps each provider without calling it, so nothing is resolved until an instance is injected.
   * create passes its arguments through in this same order.
   */
  public MyReservationViewModel_MembersInjector(
      Provider<MyReservationsUseCase> myReservationsUseCaseProvider,
      Provider<CancelReservationUseCase> cancelReservationUseCaseProvider,
      Provider<OfficeListUseCase> officeListUseCaseProvider,
      Provider<MakeReservationCalendarUseCase> makeReservationCalendarUseCaseProvider,
      Provider<CountryUseCase> countryUseCaseProvider) {
    this.myReservationsUseCaseProvider = myReservationsUseCaseProvider;
    this.cancelReservationUseCaseProvider = cancelReservationUseCaseProvider;
    this.officeListUseCaseProvider = officeListUseCaseProvider;
    this.makeReservationCalendarUseCaseProvider = makeReservationCalendarUseCaseProvider;
    this.countryUseCaseProvider = countryUseCaseProvider;
  }

  /**
   * Static factory equal to calling the constructor, returned typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<MyReservationViewModel> create(
      Provider<MyReservationsUseCase> myReservationsUseCaseProvider,
      Provider<CancelReservationUseCase> cancelReservationUseCaseProvider,
      Provider<OfficeListUseCase> officeListUseCaseProvider,
      Provider<MakeReservationCalendarUseCase> makeReservationCalendarUseCaseProvider,
      Provider<CountryUseCase> countryUseCaseProvider) {
    return new MyReservationViewModel_MembersInjector(
        myReservationsUseCaseProvider,
        cancelReservationUseCaseProvider,
        officeListUseCaseProvider,
        makeReservationCalendarUseCaseProvider,
        countryUseCaseProvider);
  }

  /**
   * Fields are set in declaration order. If one provider's get throws, the fields before it stay
   * set and the rest keep their prior values. Whatever a provider returns, null included, is
   * stored unchecked.
   */
  @Override
  public void injectMembers(MyReservationViewModel instance) {
    instance.myReservationsUseCase = myReservationsUseCaseProvider.get();
    instance.cancelReservationUseCase = cancelReservationUseCaseProvider.get();
    instance.officeListUseCase = officeListUseCaseProvider.get();
    instance.makeReservationCalendarUseCase = makeReservationCalendarUseCaseProvider.get();
    instance.countryUseCase = countryUseCaseProvider.get();
  }

  /**
   * Each static helper below writes one field with the given value and never touches a provider.
   * It can set or replace a single dependency without going through the providers or affecting the
   * other four fields.
   */
  public static void injectMyReservationsUseCase(
      MyReservationViewModel instance, MyReservationsUseCase myReservationsUseCase) {
    instance.myReservationsUseCase = myReservationsUseCase;
  }

  public static void injectCancelReservationUseCase(
      MyReservationViewModel instance, CancelReservationUseCase cancelReservationUseCase) {
    instance.cancelReservationUseCase = cancelReservationUseCase;
  }

  public static void injectOfficeListUseCase(
      MyReservationViewModel instance, OfficeListUseCase officeListUseCase) {
    instance.officeListUseCase = officeListUseCase;
  }

  public static void injectMakeReservationCalendarUseCase(
      MyReservationViewModel instance, MakeReservationCalendarUseCase makeReservationCalendarUseCase) {
    instance.makeReservationCalendarUseCase = makeReservationCalendarUseCase;
  }

  public static void injectCountryUseCase(MyReservationViewModel instance, CountryUseCase countryUseCase) {
    instance.countryUseCase = countryUseCase;
  }
}
