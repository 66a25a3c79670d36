/*
 * Builds TryToReserveRoomUseCase objects for Dagger from a search-room model provider and a
 * reservation repository provider, asking each for a value on every get() call.
 */
package com.quadevio.nomadic.domain.usecase.search;

import com.quadevio.nomadic.domain.model.SearchRoom;
import com.quadevio.nomadic.domain.repository.ReservationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TryToReserveRoomUseCase_Factory implements Factory<TryToReserveRoomUseCase> {
  private final Provider<SearchRoom> searchRoomProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  public TryToReserveRoomUseCase_Factory(Provider<SearchRoom> searchRoomProvider,
      Provider<ReservationRepository> reservationRepositoryProvider) {
    this.searchRoomProvider = searchRoomProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
  }

  @Override
  public TryToReserveRoomUseCase get() {
    // This factory takes a new get() result for every use case it builds, so whether two use cases
    // share one SearchRoom depends on that provider's binding.
    return new TryToReserveRoomUseCase(searchRoomProvider.get(), reservationRepositoryProvider.get());
  }

  public static Factory<TryToReserveRoomUseCase> create(Provider<SearchRoom> searchRoomProvider,
      Provider<ReservationRepository> reservationRepositoryProvider) {
    return new TryToReserveRoomUseCase_Factory(searchRoomProvider, reservationRepositoryProvider);
  }
}
