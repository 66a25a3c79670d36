/*
 * Supplies RoomBuildingUseCase objects to Dagger: the factory keeps one repository provider and,
 * on each get(), asks it for a repository and passes that to a new use case.
 */
package com.quadevio.nomadic.domain.usecase.roombuilding;

import com.quadevio.nomadic.domain.repository.RoomBuildingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomBuildingUseCase_Factory implements Factory<RoomBuildingUseCase> {
  private final Provider<RoomBuildingRepository> roomBuildingRepositoryProvider;

  public RoomBuildingUseCase_Factory(
      Provider<RoomBuildingRepository> roomBuildingRepositoryProvider) {
    this.roomBuildingRepositoryProvider = roomBuildingRepositoryProvider;
  }

  @Override
  public RoomBuildingUseCase get() {
    // Each call builds a separate use case, and its repository is shared with others only if the
    // provider returns the same object.
    return new RoomBuildingUseCase(roomBuildingRepositoryProvider.get());
  }

  public static Factory<RoomBuildingUseCase> create(
      Provider<RoomBuildingRepository> roomBuildingRepositoryProvider) {
    return new RoomBuildingUseCase_Factory(roomBuildingRepositoryProvider);
  }
}
