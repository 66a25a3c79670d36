/*
 * Builds an OfficeRepository from four dependencies held as providers: an ApiClientGenerator,
 * ECredentials, an OfficesDataSource and EPreferences. The constructor and the static create()
 * only store them together with the module. Nothing is resolved until get(), which passes all four
 * to RepositoryModule.provideOfficeRepository and returns the result.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.data.source.OfficesDataSource;
import com.quadevio.nomadic.domain.repository.OfficeRepository;
import com.beldenor.library2.data.source.local.preferences.EPreferences;
import com.beldenor.library2.data.source.remote.ApiClientGenerator;
import com.beldenor.library2.data.source.remote.util.ECredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOfficeRepositoryFactory implements Factory<OfficeRepository> {
  private final RepositoryModule module;

  private final Provider<ApiClientGenerator> apiClientGeneratorProvider;

  /**
   * Supplies the ECredentials handed to the module as its second argument. It is queried once per
   * get(), after the ApiClientGenerator provider.
   */
  private final Provider<ECredentials> credentialsProvider;

  private final Provider<OfficesDataSource> officesDataSourceProvider;

  private final Provider<EPreferences> ePreferencesProvider;

  public RepositoryModule_ProvideOfficeRepositoryFactory(RepositoryModule module,
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<ECredentials> credentialsProvider,
      Provider<OfficesDataSource> officesDataSourceProvider,
      Provider<EPreferences> ePreferencesProvider) {
    this.module = module;
    this.apiClientGeneratorProvider = apiClientGeneratorProvider;
    this.credentialsProvider = credentialsProvider;
    this.officesDataSourceProvider = officesDataSourceProvider;
    this.ePreferencesProvider = ePreferencesProvider;
  }

  @Override
  public OfficeRepository get() {
    // Providers are queried left to right in parameter order on every call. Since this factory
    // keeps no repository, each get() runs the module method again. A null OfficeRepository from
    // the module throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideOfficeRepository(apiClientGeneratorProvider.get(), credentialsProvider.get(), officesDataSourceProvider.get(), ePreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfficeRepository> create(RepositoryModule module,
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<ECredentials> credentialsProvider,
      Provider<OfficesDataSource> officesDataSourceProvider,
      Provider<EPreferences> ePreferencesProvider) {
    return new RepositoryModule_ProvideOfficeRepositoryFactory(module, apiClientGeneratorProvider, credentialsProvider, officesDataSourceProvider, ePreferencesProvider);
  }
}
