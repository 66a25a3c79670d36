/*
 * Sets three use-case fields on a ReserveInSituViewModel, for listing reservations, listing
 * offices and making an in-situ reservation. The constructor or create stores a provider for each
 * field, and none is called until injectMembers, which pulls one value per field. Static helpers
 * provide separate single-field writes that bypass the providers entirely.
 */
package com.quadevio.nomadic.ui.reserveinsitu;

import com.quadevio.nomadic.domain.usecase.office.OfficeListUseCase;
import com.quadevio.nomadic.domain.usecase.reservations.MakeReservationInSituUseCase;
import com.quadevio.nomadic.domain.usecase.reservations.MyReservationsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReserveInSituViewModel_MembersInjector implements MembersInjector<ReserveInSituViewModel> {
  private final Provider<MyReservationsUseCase> myReservationsUseCaseProvider;

  private final Provider<OfficeListUseCase> officeListUseCaseProvider;

  private final Provider<MakeReservationInSituUseCase> makeReservationInSituUseCaseProvider;

  public ReserveInSituViewModel_MembersInjector(
      Provider<MyReservationsUseCase> myReservationsUseCaseProvider,
      Provider<OfficeListUseCase> officeListUseCaseProvider,
      Provider<MakeReservationInSituUseCase> makeReservationInSituUseCaseProvider) {
    this.myReservationsUseCaseProvider = myReservationsUseCaseProvider;
    this.officeListUseCaseProvider = officeListUseCaseProvider;
    this.makeReservationInSituUseCaseProvider = makeReservationInSituUseCaseProvider;
  }

  public static MembersInjector<ReserveInSituViewModel> create(
      Provider<MyReservationsUseCase> myReservationsUseCaseProvider,
      Provider<OfficeListUseCase> officeListUseCaseProvider,
      Provider<MakeReservationInSituUseCase> makeReservationInSituUseCaseProvider) {
    return new ReserveInSituViewModel_MembersInjector(
        myReservationsUseCaseProvider, officeListUseCaseProvider, makeReservationInSituUseCaseProvider);
  }

  /**
   * Assignments run in the order reservations, office list, in-situ reservation. If a provider's
   * get throws, fields already written stay written and later ones remain untouched. Returned
   * values, null included, are stored without checks.
   */
  @Override
  public void injectMembers(ReserveInSituViewModel instance) {
    instance.myReservationsUseCase = myReservationsUseCaseProvider.get();
    instance.officeListUseCase = officeListUseCaseProvider.get();
    instance.makeReservationInSituUseCase = makeReservationInSituUseCaseProvider.get();
  }

  /**
   * Each helper below sets exactly one field to the argument it receives, leaving the other two
   * fields and all providers alone.
   */
  public static void injectMyReservationsUseCase(
      ReserveInSituViewModel instance, MyReservationsUseCase myReservationsUseCase) {
    instance.myReservationsUseCase = myReservationsUseCase;
  }

  public static void injectOfficeListUseCase(
      ReserveInSituViewModel instance, OfficeListUseCase officeListUseCase) {
    instance.officeListUseCase = officeListUseCase;
  }

  public static void injectMakeReservationInSituUseCase(
      ReserveInSituViewModel instance, MakeReservationInSituUseCase makeReservationInSituUseCase) {
    instance.makeReservationInSituUseCase = makeReservationInSituUseCase;
  }
}
