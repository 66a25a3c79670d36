/*
 * Produces a CountryRepository by resolving an ApiClientGenerator from its provider and passing it
 * to RepositoryModule.provideCountryRepository. Construction resolves nothing.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.domain.repository.CountryRepository;
import com.beldenor.library2.data.source.remote.ApiClientGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCountryRepositoryFactory implements Factory<CountryRepository> {
  private final RepositoryModule module;

  private final Provider<ApiClientGenerator> apiClientGeneratorProvider;

  public RepositoryModule_ProvideCountryRepositoryFactory(RepositoryModule module,
      Provider<ApiClientGenerator> apiClientGeneratorProvider) {
    this.module = module;
    this.apiClientGeneratorProvider = apiClientGeneratorProvider;
  }

  @Override
  public CountryRepository get() {
    // Called on every get(), with no result kept between calls. A null repository from the module
    // throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideCountryRepository(apiClientGeneratorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryRepository> create(RepositoryModule module,
      Provider<ApiClientGenerator> apiClientGeneratorProvider) {
    return new RepositoryModule_ProvideCountryRepositoryFactory(module, apiClientGeneratorProvider);
  }
}
