/*
 * Builds an OfficeDataRepository from four values, each fetched from its own Provider on every
 * get() call. The constructor and create only store the providers. The value type is built with
 * new, so this factory has no null check, and each call produces a separate repository object.
 */
package com.quadevio.nomadic.data.repository;

import com.quadevio.nomadic.data.source.OfficesDataSource;
import com.beldenor.library2.data.source.local.preferences.EPreferences;
import com.beldenor.library2.data.source.remote.ApiClientGenerator;
import com.beldenor.library2.data.source.remote.util.ECredentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfficeDataRepository_Factory implements Factory<OfficeDataRepository> {
  private final Provider<ApiClientGenerator> apiClientGeneratorProvider;

  private final Provider<ECredentials> credentialsProvider;

  private final Provider<OfficesDataSource> dataSourceProvider;

  private final Provider<EPreferences> preferencesProvider;

  public OfficeDataRepository_Factory(
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<ECredentials> credentialsProvider,
      Provider<OfficesDataSource> dataSourceProvider,
      Provider<EPreferences> preferencesProvider) {
    this.apiClientGeneratorProvider = apiClientGeneratorProvider;
    this.credentialsProvider = credentialsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OfficeDataRepository get() {
    // The arguments are evaluated left to right, so the generator, credentials, offices data
    // source and preferences are resolved in that order. This order matches the
    // OfficeDataRepository constructor's parameters.
    return new OfficeDataRepository(
        apiClientGeneratorProvider.get(),
        credentialsProvider.get(),
        dataSourceProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Equivalent to calling the constructor, with the same parameter order, but returns the Factory
   * interface type.
   */
  public static Factory<OfficeDataRepository> create(
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<ECredentials> credentialsProvider,
      Provider<OfficesDataSource> dataSourceProvider,
      Provider<EPreferences> preferencesProvider) {
    return new OfficeDataRepository_Factory(
        apiClientGeneratorProvider, credentialsProvider, dataSourceProvider, preferencesProvider);
  }
}
