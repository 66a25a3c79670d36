/*
 * Creates a new CountryDataRepository on each get() call, passing it the ApiClientGenerator
 * obtained from the stored provider at that time. The factory keeps nothing else.
 */
package com.quadevio.nomadic.data.repository;

import com.beldenor.library2.data.source.remote.ApiClientGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryDataRepository_Factory implements Factory<CountryDataRepository> {
  private final Provider<ApiClientGenerator> apiClientGeneratorProvider;

  public CountryDataRepository_Factory(
      Provider<ApiClientGenerator> apiClientGeneratorProvider) {
    this.apiClientGeneratorProvider = apiClientGeneratorProvider;
  }

  @Override
  public CountryDataRepository get() {
    return new CountryDataRepository(apiClientGeneratorProvider.get());
  }

  public static Factory<CountryDataRepository> create(
      Provider<ApiClientGenerator> apiClientGeneratorProvider) {
    return new CountryDataRepository_Factory(apiClientGeneratorProvider);
  }
}
