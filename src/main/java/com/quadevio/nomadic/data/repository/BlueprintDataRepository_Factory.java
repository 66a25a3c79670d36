/*
 * Creates a new BlueprintDataRepository on every get() call from an ApiClientGenerator and an
 * EPreferences, both fetched from stored providers at that moment. The constructor and create only
 * keep the two providers.
 */
package com.quadevio.nomadic.data.repository;

import com.beldenor.library2.data.source.local.preferences.EPreferences;
import com.beldenor.library2.data.source.remote.ApiClientGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlueprintDataRepository_Factory implements Factory<BlueprintDataRepository> {
  private final Provider<ApiClientGenerator> apiClientGeneratorProvider;

  private final Provider<EPreferences> preferencesProvider;

  public BlueprintDataRepository_Factory(
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<EPreferences> preferencesProvider) {
    this.apiClientGeneratorProvider = apiClientGeneratorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BlueprintDataRepository get() {
    // The generator provider is queried before the preferences provider, matching the
    // BlueprintDataRepository constructor's parameter order.
    return new BlueprintDataRepository(apiClientGeneratorProvider.get(), preferencesProvider.get());
  }

  public static Factory<BlueprintDataRepository> create(
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<EPreferences> preferencesProvider) {
    return new BlueprintDataRepository_Factory(apiClientGeneratorProvider, preferencesProvider);
  }
}
