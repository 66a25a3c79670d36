/*
 * Builds MakeReservationInSituUseCase objects from an app repository provider and a reservation
 * repository provider. Here the app repository comes first, following this use case's constructor
 * rather than the order used by the other reservation factories. Both providers are read only
 * inside get(), once per call.
 */
package com.quadevio.nomadic.domain.usecase.reservations;

import com.quadevio.nomadic.domain.repository.NomadicAppRepository;
import com.quadevio.nomadic.domain.repository.ReservationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeReservationInSituUseCase_Factory implements Factory<MakeReservationInSituUseCase> {
  private final Provider<NomadicAppRepository> nomadicAppRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  public MakeReservationInSituUseCase_Factory(
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider) {
    this.nomadicAppRepositoryProvider = nomadicAppRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
  }

  @Override
  public MakeReservationInSituUseCase get() {
    // Each call returns a new use case, and the app repository provider is queried before the
    // reservation one.
    return new MakeReservationInSituUseCase(
        nomadicAppRepositoryProvider.get(), reservationRepositoryProvider.get());
  }

  public static Factory<MakeReservationInSituUseCase> create(
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider) {
    return new MakeReservationInSituUseCase_Factory(
        nomadicAppRepositoryProvider, reservationRepositoryProvider);
  }
}
