/*
 * Creates MakeCheckInUseCase objects from a reservation repository provider and a workplace
 * repository provider. Both providers are stored at construction and read only in get(), which
 * passes the reservation repository first and the workplace repository second to the use case
 * constructor. create() is a static shortcut for the constructor.
 */
package com.quadevio.nomadic.domain.usecase.reservations;

import com.quadevio.nomadic.domain.repository.ReservationRepository;
import com.quadevio.nomadic.domain.repository.WorkplaceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeCheckInUseCase_Factory implements Factory<MakeCheckInUseCase> {
  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<WorkplaceRepository> workplaceRepositoryProvider;

  public MakeCheckInUseCase_Factory(
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<WorkplaceRepository> workplaceRepositoryProvider) {
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.workplaceRepositoryProvider = workplaceRepositoryProvider;
  }

  @Override
  public MakeCheckInUseCase get() {
    // Java evaluates arguments left to right, so the reservation provider is called before the
    // workplace provider on each get().
    return new MakeCheckInUseCase(
        reservationRepositoryProvider.get(), workplaceRepositoryProvider.get());
  }

  public static Factory<MakeCheckInUseCase> create(
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<WorkplaceRepository> workplaceRepositoryProvider) {
    return new MakeCheckInUseCase_Factory(reservationRepositoryProvider, workplaceRepositoryProvider);
  }
}
