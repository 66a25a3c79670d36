/*
 * Creates a new RoomDataRepository on every get() call, passing it whatever ApiClientGenerator the
 * stored provider returns. The factory keeps no other state.
 */
package com.quadevio.nomadic.data.repository;

import com.beldenor.library2.data.source.remote.ApiClientGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomDataRepository_Factory implements Factory<RoomDataRepository> {
  private final Provider<ApiClientGenerator> apiClientGeneratorProvider;

  public RoomDataRepository_Factory(Provider<ApiClientGenerator> apiClientGeneratorProvider) {
    this.apiClientGeneratorProvider = apiClientGeneratorProvider;
  }

  @Override
  public RoomDataRepository get() {
    return new RoomDataRepository(apiClientGeneratorProvider.get());
  }

  public static Factory<RoomDataRepository> create(
      Provider<ApiClientGenerator> apiClientGeneratorProvider) {
    return new RoomDataRepository_Factory(apiClientGeneratorProvider);
  }
}
