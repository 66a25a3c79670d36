/*
 * Fills the view model's makeReservationFromSearchingUseCase field. injectMembers fetches the use
 * case from the stored provider and delegates to the static setter, which writes the field
 * directly, so the field must be reachable from this package.
 */
package com.quadevio.nomadic.ui.reserveworkspace.loading;

import com.quadevio.nomadic.domain.usecase.reservations.MakeReservationFromSearchingUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReserveLoadingViewModel_MembersInjector implements MembersInjector<ReserveLoadingViewModel> {
  private final Provider<MakeReservationFromSearchingUseCase> makeReservationFromSearchingUseCaseProvider;

  public ReserveLoadingViewModel_MembersInjector(Provider<MakeReservationFromSearchingUseCase> makeReservationFromSearchingUseCaseProvider) {
    this.makeReservationFromSearchingUseCaseProvider = makeReservationFromSearchingUseCaseProvider;
  }

  public static MembersInjector<ReserveLoadingViewModel> create(
      Provider<MakeReservationFromSearchingUseCase> makeReservationFromSearchingUseCaseProvider) {
    return new ReserveLoadingViewModel_MembersInjector(makeReservationFromSearchingUseCaseProvider);
  }

  @Override
  public void injectMembers(ReserveLoadingViewModel instance) {
    // The use case is resolved at injection time, not when this injector is constructed.
    injectMakeReservationFromSearchingUseCase(instance, makeReservationFromSearchingUseCaseProvider.get());
  }

  /**
   * Writes the field without checks; a null argument is stored as null.
   */
  public static void injectMakeReservationFromSearchingUseCase(
      ReserveLoadingViewModel instance,
      MakeReservationFromSearchingUseCase makeReservationFromSearchingUseCase) {
    instance.makeReservationFromSearchingUseCase = makeReservationFromSearchingUseCase;
  }
}
