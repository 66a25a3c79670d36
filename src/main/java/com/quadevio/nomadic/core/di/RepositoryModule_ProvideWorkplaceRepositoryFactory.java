/*
 * Supplies a WorkplaceRepository by calling RepositoryModule.provideWorkplaceRepository with four
 * values, each pulled from its own Provider. The constructor and create only store these
 * references, so nothing is resolved until get() runs. Each get() call asks all four providers
 * again and calls the module again, and no result is kept in this class.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.data.source.FreeSeatingDataSource;
import com.quadevio.nomadic.domain.repository.WorkplaceRepository;
import com.beldenor.library2.data.source.local.preferences.EPreferences;
import com.beldenor.library2.data.source.remote.ApiClientGenerator;
import com.beldenor.library2.data.source.remote.util.ECredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideWorkplaceRepositoryFactory
    implements Factory<WorkplaceRepository> {
  private final RepositoryModule module;

  private final Provider<ApiClientGenerator> apiClientGeneratorProvider;

  private final Provider<ECredentials> credentialsProvider;

  private final Provider<FreeSeatingDataSource> freeSeatingDataSourceProvider;

  private final Provider<EPreferences> ePreferencesProvider;

  public RepositoryModule_ProvideWorkplaceRepositoryFactory(
      RepositoryModule module,
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<ECredentials> credentialsProvider,
      Provider<FreeSeatingDataSource> freeSeatingDataSourceProvider,
      Provider<EPreferences> ePreferencesProvider) {
    this.module = module;
    this.apiClientGeneratorProvider = apiClientGeneratorProvider;
    this.credentialsProvider = credentialsProvider;
    this.freeSeatingDataSourceProvider = freeSeatingDataSourceProvider;
    this.ePreferencesProvider = ePreferencesProvider;
  }

  @Override
  public WorkplaceRepository get() {
    // Java evaluates the arguments left to right, so the providers are queried in this order. The
    // order must also match the module method's parameter order, with the free-seating data source
    // before the preferences. A null return makes checkNotNull throw a NullPointerException with
    // the message.
    return Preconditions.checkNotNull(
        module.provideWorkplaceRepository(
            apiClientGeneratorProvider.get(),
            credentialsProvider.get(),
            freeSeatingDataSourceProvider.get(),
            ePreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as calling the constructor, but typed as Factory. The parameters follow the
   * constructor order, with the free-seating provider third and the preferences provider fourth.
   */
  public static Factory<WorkplaceRepository> create(
      RepositoryModule module,
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<ECredentials> credentialsProvider,
      Provider<FreeSeatingDataSource> freeSeatingDataSourceProvider,
      Provider<EPreferences> ePreferencesProvider) {
    return new RepositoryModule_ProvideWorkplaceRepositoryFactory(
        module,
        apiClientGeneratorProvider,
        credentialsProvider,
        freeSeatingDataSourceProvider,
        ePreferencesProvider);
  }
}
