/*
 * On each get() call, this factory fetches the ApiClientGenerator from its provider and passes it
 * to RepositoryModule.provideRoomRepository, and get() returns the result. The factory caches
 * nothing itself, and it rejects a null result.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.domain.repository.RoomRepository;
import com.beldenor.library2.data.source.remote.ApiClientGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRoomRepositoryFactory implements Factory<RoomRepository> {
  private final RepositoryModule module;

  private final Provider<ApiClientGenerator> apiClientGeneratorProvider;

  public RepositoryModule_ProvideRoomRepositoryFactory(
      RepositoryModule module, Provider<ApiClientGenerator> apiClientGeneratorProvider) {
    this.module = module;
    this.apiClientGeneratorProvider = apiClientGeneratorProvider;
  }

  @Override
  public RoomRepository get() {
    // If provideRoomRepository returns null, checkNotNull throws a NullPointerException with this
    // message instead of returning it.
    return Preconditions.checkNotNull(
            module.provideRoomRepository(apiClientGeneratorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoomRepository> create(
      RepositoryModule module, Provider<ApiClientGenerator> apiClientGeneratorProvider) {
    return new RepositoryModule_ProvideRoomRepositoryFactory(module, apiClientGeneratorProvider);
  }
}
