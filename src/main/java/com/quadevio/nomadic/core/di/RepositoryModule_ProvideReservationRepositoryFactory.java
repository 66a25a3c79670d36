/*
 * Supplies a ReservationRepository by passing four dependencies, each taken from its own Provider,
 * to RepositoryModule.provideReservationRepository. The constructor and the static create method
 * only store the module and the providers, so nothing is built until get() is called. Each get()
 * call asks every provider again and calls the module method again, and this class keeps no
 * instance between calls.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.data.source.MyReservationsDataSource;
import com.quadevio.nomadic.domain.repository.ReservationRepository;
import com.beldenor.library2.data.source.local.preferences.EPreferences;
import com.beldenor.library2.data.source.remote.ApiClientGenerator;
import com.beldenor.library2.data.source.remote.util.ECredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideReservationRepositoryFactory
    implements Factory<ReservationRepository> {
  private final RepositoryModule module;

  private final Provider<ApiClientGenerator> apiClientGeneratorProvider;

  private final Provider<ECredentials> credentialsProvider;

  private final Provider<MyReservationsDataSource> dataSourceProvider;

  private final Provider<EPreferences> ePreferencesProvider;

  public RepositoryModule_ProvideReservationRepositoryFactory(
      RepositoryModule module,
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<ECredentials> credentialsProvider,
      Provider<MyReservationsDataSource> dataSourceProvider,
      Provider<EPreferences> ePreferencesProvider) {
    this.module = module;
    this.apiClientGeneratorProvider = apiClientGeneratorProvider;
    this.credentialsProvider = credentialsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.ePreferencesProvider = ePreferencesProvider;
  }

  @Override
  public ReservationRepository get() {
    // Java evaluates the arguments left to right, so the four providers are queried in the listed
    // order. If the module method returns null, checkNotNull throws a NullPointerException that
    // carries this message, so a null never reaches the caller.
    return Preconditions.checkNotNull(
        module.provideReservationRepository(
            apiClientGeneratorProvider.get(),
            credentialsProvider.get(),
            dataSourceProvider.get(),
            ePreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same object the constructor would build, typed as the Factory interface. The
   * parameter order must match the constructor's.
   */
  public static Factory<ReservationRepository> create(
      RepositoryModule module,
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<ECredentials> credentialsProvider,
      Provider<MyReservationsDataSource> dataSourceProvider,
      Provider<EPreferences> ePreferencesProvider) {
    return new RepositoryModule_ProvideReservationRepositoryFactory(
        module,
        apiClientGeneratorProvider,
        credentialsProvider,
        dataSourceProvider,
        ePreferencesProvider);
  }
}
