/*
 * Builds a RoomBuildingRepository on each get() call by passing the ApiClientGenerator from the
 * stored provider to RepositoryModule.provideRoomBuildingRepository. The constructor only stores
 * its arguments, and a null result from the module becomes an exception.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.domain.repository.RoomBuildingRepository;
import com.beldenor.library2.data.source.remote.ApiClientGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRoomBuildingRepositoryFactory implements Factory<RoomBuildingRepository> {
  private final RepositoryModule module;

  private final Provider<ApiClientGenerator> apiClientGeneratorProvider;

  public RepositoryModule_ProvideRoomBuildingRepositoryFactory(
      RepositoryModule module, Provider<ApiClientGenerator> apiClientGeneratorProvider) {
    this.module = module;
    this.apiClientGeneratorProvider = apiClientGeneratorProvider;
  }

  @Override
  public RoomBuildingRepository get() {
    // The provider is asked again on every call. A null from the module method makes checkNotNull
    // throw a NullPointerException with the given message.
    return Preconditions.checkNotNull(
            module.provideRoomBuildingRepository(apiClientGeneratorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoomBuildingRepository> create(
      RepositoryModule module, Provider<ApiClientGenerator> apiClientGeneratorProvider) {
    return new RepositoryModule_ProvideRoomBuildingRepositoryFactory(
        module, apiClientGeneratorProvider);
  }
}
