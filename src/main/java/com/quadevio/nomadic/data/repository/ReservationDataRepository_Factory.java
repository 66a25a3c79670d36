/*
 * Builds a ReservationDataRepository from an ApiClientGenerator, ECredentials,
 * MyReservationsDataSource and EPreferences, each pulled from its own Provider. Storing the
 * providers does no work. Each get() call resolves all four again and creates a new repository
 * with new, so no null check is involved.
 */
package com.quadevio.nomadic.data.repository;

import com.quadevio.nomadic.data.source.MyReservationsDataSource;
import com.beldenor.library2.data.source.local.preferences.EPreferences;
import com.beldenor.library2.data.source.remote.ApiClientGenerator;
import com.beldenor.library2.data.source.remote.util.ECredentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationDataRepository_Factory implements Factory<ReservationDataRepository> {
  private final Provider<ApiClientGenerator> apiClientGeneratorProvider;

  private final Provider<ECredentials> credentialsProvider;

  private final Provider<MyReservationsDataSource> dataSourceProvider;

  private final Provider<EPreferences> preferencesProvider;

  public ReservationDataRepository_Factory(
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<ECredentials> credentialsProvider,
      Provider<MyReservationsDataSource> dataSourceProvider,
      Provider<EPreferences> preferencesProvider) {
    this.apiClientGeneratorProvider = apiClientGeneratorProvider;
    this.credentialsProvider = credentialsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ReservationDataRepository get() {
    // The providers are queried left to right in the same order as the ReservationDataRepository
    // constructor's parameters. The preferences provider is queried last.
    return new ReservationDataRepository(
        apiClientGeneratorProvider.get(),
        credentialsProvider.get(),
        dataSourceProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning the factory as a Factory. The arguments go
   * through in the same order.
   */
  public static Factory<ReservationDataRepository> create(
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<ECredentials> credentialsProvider,
      Provider<MyReservationsDataSource> dataSourceProvider,
      Provider<EPreferences> preferencesProvider) {
    return new ReservationDataRepository_Factory(
        apiClientGeneratorProvider, credentialsProvider, dataSourceProvider, preferencesProvider);
  }
}
