/*
 * Creates MyReservationsUseCase objects backed by a reservation repository. The repository
 * provider is stored at construction and asked once in each get(), which wraps its result in a new
 * use case.
 */
package com.quadevio.nomadic.domain.usecase.reservations;

import com.quadevio.nomadic.domain.repository.ReservationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyReservationsUseCase_Factory implements Factory<MyReservationsUseCase> {
  private final Provider<ReservationRepository> reservationRepositoryProvider;

  public MyReservationsUseCase_Factory(Provider<ReservationRepository> reservationRepositoryProvider) {
    this.reservationRepositoryProvider = reservationRepositoryProvider;
  }

  @Override
  public MyReservationsUseCase get() {
    return new MyReservationsUseCase(reservationRepositoryProvider.get());
  }

  /**
   * Same as the constructor but typed as the Factory interface, and the provider is not invoked
   * here.
   */
  public static Factory<MyReservationsUseCase> create(
      Provider<ReservationRepository> reservationRepositoryProvider) {
    return new MyReservationsUseCase_Factory(reservationRepositoryProvider);
  }
}
