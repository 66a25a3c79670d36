/*
 * Builds AppLanguageDataRepository by calling its constructor with four dependencies: an
 * ApiClientGenerator, ECredentials, a QuadevioDatabase and EPreferences. The factory stores only
 * providers, so nothing is created until get() runs. Each get() then resolves all four and returns
 * a newly constructed repository.
 */
package com.beldenor.library2.data.repository.language;

import com.beldenor.library2.data.source.local.db.QuadevioDatabase;
import com.beldenor.library2.data.source.local.preferences.EPreferences;
import com.beldenor.library2.data.source.remote.ApiClientGenerator;
import com.beldenor.library2.data.source.remote.util.ECredentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLanguageDataRepository_Factory
    implements Factory<AppLanguageDataRepository> {
  private final Provider<ApiClientGenerator> apiClientGeneratorProvider;

  private final Provider<ECredentials> credentialsProvider;

  private final Provider<QuadevioDatabase> databaseProvider;

  private final Provider<EPreferences> preferencesProvider;

  /**
   * Parameter order matches the fields and the repository constructor, and create() forwards the
   * same order. Because each provider has a distinct type, swapping two of them fails to compile
   * rather than misrouting a dependency.
   */
  public AppLanguageDataRepository_Factory(
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<ECredentials> credentialsProvider,
      Provider<QuadevioDatabase> databaseProvider,
      Provider<EPreferences> preferencesProvider) {
    this.apiClientGeneratorProvider = apiClientGeneratorProvider;
    this.credentialsProvider = credentialsProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppLanguageDataRepository get() {
    // Providers are asked in argument order: generator, credentials, database, preferences; if one
    // throws, the later ones are not called.
    return new AppLanguageDataRepository(
        apiClientGeneratorProvider.get(),
        credentialsProvider.get(),
        databaseProvider.get(),
        preferencesProvider.get());
  }

  public static Factory<AppLanguageDataRepository> create(
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<ECredentials> credentialsProvider,
      Provider<QuadevioDatabase> databaseProvider,
      Provider<EPreferences> preferencesProvider) {
    return new AppLanguageDataRepository_Factory(
        apiClientGeneratorProvider, credentialsProvider, databaseProvider, preferencesProvider);
  }
}
