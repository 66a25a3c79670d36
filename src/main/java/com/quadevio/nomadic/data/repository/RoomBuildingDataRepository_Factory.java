/*
 * Each get() call creates a new RoomBuildingDataRepository from the ApiClientGenerator the stored
 * provider returns at that time. Constructing the factory only stores that provider.
 */
package com.quadevio.nomadic.data.repository;

import com.beldenor.library2.data.source.remote.ApiClientGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomBuildingDataRepository_Factory implements Factory<RoomBuildingDataRepository> {
  private final Provider<ApiClientGenerator> apiClientGeneratorProvider;

  public RoomBuildingDataRepository_Factory(
      Provider<ApiClientGenerator> apiClientGeneratorProvider) {
    this.apiClientGeneratorProvider = apiClientGeneratorProvider;
  }

  @Override
  public RoomBuildingDataRepository get() {
    return new RoomBuildingDataRepository(apiClientGeneratorProvider.get());
  }

  public static Factory<RoomBuildingDataRepository> create(
      Provider<ApiClientGenerator> apiClientGeneratorProvider) {
    return new RoomBuildingDataRepository_Factory(apiClientGeneratorProvider);
  }
}
