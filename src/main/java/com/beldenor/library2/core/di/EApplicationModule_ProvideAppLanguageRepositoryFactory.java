/*
 * Builds an AppLanguagesRepository by handing four dependencies to the module's
 * provideAppLanguageRepository method: the API client generator, credentials, the local database
 * and preferences. Nothing is cached here, so whether callers share one repository depends on how
 * the module and the surrounding providers behave.
 */
package com.beldenor.library2.core.di;

import com.beldenor.library2.data.source.local.db.QuadevioDatabase;
import com.beldenor.library2.data.source.local.preferences.EPreferences;
import com.beldenor.library2.data.source.remote.ApiClientGenerator;
import com.beldenor.library2.data.source.remote.util.ECredentials;
import com.beldenor.library2.domain.repository.AppLanguagesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EApplicationModule_ProvideAppLanguageRepositoryFactory implements Factory<AppLanguagesRepository> {
  private final EApplicationModule module;

  private final Provider<ApiClientGenerator> apiProvider;

  private final Provider<ECredentials> credentialsProvider;

  private final Provider<QuadevioDatabase> databaseProvider;

  private final Provider<EPreferences> preferencesProvider;

  public EApplicationModule_ProvideAppLanguageRepositoryFactory(EApplicationModule module,
      Provider<ApiClientGenerator> apiProvider, Provider<ECredentials> credentialsProvider,
      Provider<QuadevioDatabase> databaseProvider, Provider<EPreferences> preferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.credentialsProvider = credentialsProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppLanguagesRepository get() {
    // The four providers are queried left to right in argument order (API, credentials, database,
    // preferences), each on every call. A null from the module becomes a NullPointerException
    // carrying the message below rather than being handed back.
    return Preconditions.checkNotNull(module.provideAppLanguageRepository(apiProvider.get(), credentialsProvider.get(), databaseProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a fresh factory over the same arguments; the order of providers here must match the
   * constructor's.
   */
  public static Factory<AppLanguagesRepository> create(EApplicationModule module,
      Provider<ApiClientGenerator> apiProvider, Provider<ECredentials> credentialsProvider,
      Provider<QuadevioDatabase> databaseProvider, Provider<EPreferences> preferencesProvider) {
    return new EApplicationModule_ProvideAppLanguageRepositoryFactory(module, apiProvider, credentialsProvider, databaseProvider, preferencesProvider);
  }
}
