/*
 * Supplies a CountryRoomsRepository: get() resolves an ApiClientGenerator from its provider and
 * hands it to RepositoryModule.provideCountryRoomRepository. The constructor and create() only
 * record the module and the provider.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.domain.repository.CountryRoomsRepository;
import com.beldenor.library2.data.source.remote.ApiClientGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCountryRoomRepositoryFactory implements Factory<CountryRoomsRepository> {
  private final RepositoryModule module;

  private final Provider<ApiClientGenerator> apiClientGeneratorProvider;

  public RepositoryModule_ProvideCountryRoomRepositoryFactory(RepositoryModule module,
      Provider<ApiClientGenerator> apiClientGeneratorProvider) {
    this.module = module;
    this.apiClientGeneratorProvider = apiClientGeneratorProvider;
  }

  @Override
  public CountryRoomsRepository get() {
    // Because nothing is cached, each call asks the module again. A null result from
    // provideCountryRoomRepository raises NullPointerException.
    return Preconditions.checkNotNull(module.provideCountryRoomRepository(apiClientGeneratorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryRoomsRepository> create(RepositoryModule module,
      Provider<ApiClientGenerator> apiClientGeneratorProvider) {
    return new RepositoryModule_ProvideCountryRoomRepositoryFactory(module, apiClientGeneratorProvider);
  }
}
