/*
 * Builds a WorkplaceDataRepository from four values, each fetched from its own Provider on every
 * get() call, and creates a new instance each time. Unlike the office and reservation factories,
 * this one takes the preferences provider third and the data source provider fourth. The two
 * providers have different generic types, so a swapped argument fails to compile rather than
 * silently miswiring.
 */
package com.quadevio.nomadic.data.repository;

import com.quadevio.nomadic.data.source.FreeSeatingDataSource;
import com.beldenor.library2.data.source.local.preferences.EPreferences;
import com.beldenor.library2.data.source.remote.ApiClientGenerator;
import com.beldenor.library2.data.source.remote.util.ECredentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkplaceDataRepository_Factory implements Factory<WorkplaceDataRepository> {
  private final Provider<ApiClientGenerator> apiClientGeneratorProvider;

  private final Provider<ECredentials> credentialsProvider;

  private final Provider<EPreferences> preferencesProvider;

  private final Provider<FreeSeatingDataSource> dataSourceProvider;

  public WorkplaceDataRepository_Factory(
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<ECredentials> credentialsProvider,
      Provider<EPreferences> preferencesProvider,
      Provider<FreeSeatingDataSource> dataSourceProvider) {
    this.apiClientGeneratorProvider = apiClientGeneratorProvider;
    this.credentialsProvider = credentialsProvider;
    this.preferencesProvider = preferencesProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public WorkplaceDataRepository get() {
    // The providers are resolved left to right in the WorkplaceDataRepository constructor's
    // parameter order, with preferences before the free-seating data source. The new operator
    // never yields null, so no null check is needed.
    return new WorkplaceDataRepository(
        apiClientGeneratorProvider.get(),
        credentialsProvider.get(),
        preferencesProvider.get(),
        dataSourceProvider.get());
  }

  /**
   * Mirrors the constructor's parameter order, with preferences third and the data source fourth,
   * and returns the factory typed as Factory.
   */
  public static Factory<WorkplaceDataRepository> create(
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<ECredentials> credentialsProvider,
      Provider<EPreferences> preferencesProvider,
      Provider<FreeSeatingDataSource> dataSourceProvider) {
    return new WorkplaceDataRepository_Factory(
        apiClientGeneratorProvider, credentialsProvider, preferencesProvider, dataSourceProvider);
  }
}
