/*
 * Fills the myReservationsUseCase field of an existing CheckInViewModel from a provider. The
 * static setter can also be called directly with a ready instance.
 */
package com.quadevio.nomadic.ui.checkin;

import com.quadevio.nomadic.domain.usecase.reservations.MyReservationsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInViewModel_MembersInjector implements MembersInjector<CheckInViewModel> {
  private final Provider<MyReservationsUseCase> myReservationsUseCaseProvider;

  public CheckInViewModel_MembersInjector(
      Provider<MyReservationsUseCase> myReservationsUseCaseProvider) {
    this.myReservationsUseCaseProvider = myReservationsUseCaseProvider;
  }

  public static MembersInjector<CheckInViewModel> create(
      Provider<MyReservationsUseCase> myReservationsUseCaseProvider) {
    return new CheckInViewModel_MembersInjector(myReservationsUseCaseProvider);
  }

  @Override
  public void injectMembers(CheckInViewModel instance) {
    injectMyReservationsUseCase(instance, myReservationsUseCaseProvider.get());
  }

  /**
   * Direct field write with no checks, so the view model sees null until this runs and sees the
   * latest value if it runs again.
   */
  public static void injectMyReservationsUseCase(CheckInViewModel instance,
      MyReservationsUseCase myReservationsUseCase) {
    instance.myReservationsUseCase = myReservationsUseCase;
  }
}
