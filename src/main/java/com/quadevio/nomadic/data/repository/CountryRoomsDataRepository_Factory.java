/*
 * Each get() call creates a new CountryRoomsDataRepository from the ApiClientGenerator the stored
 * provider returns at that moment. Creating the factory does not touch the provider.
 */
package com.quadevio.nomadic.data.repository;

import com.beldenor.library2.data.source.remote.ApiClientGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryRoomsDataRepository_Factory implements Factory<CountryRoomsDataRepository> {
  private final Provider<ApiClientGenerator> apiClientGeneratorProvider;

  public CountryRoomsDataRepository_Factory(
      Provider<ApiClientGenerator> apiClientGeneratorProvider) {
    this.apiClientGeneratorProvider = apiClientGeneratorProvider;
  }

  @Override
  public CountryRoomsDataRepository get() {
    return new CountryRoomsDataRepository(apiClientGeneratorProvider.get());
  }

  public static Factory<CountryRoomsDataRepository> create(
      Provider<ApiClientGenerator> apiClientGeneratorProvider) {
    return new CountryRoomsDataRepository_Factory(apiClientGeneratorProvider);
  }
}
