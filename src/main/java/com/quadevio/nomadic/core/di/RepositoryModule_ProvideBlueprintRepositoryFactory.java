/*
 * Supplies a BlueprintRepository built by RepositoryModule.provideBlueprintRepository from an
 * ApiClientGenerator and an EPreferences. Both arrive as providers and are only resolved inside
 * get(). The constructor and create() merely store the module and the two providers.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.domain.repository.BlueprintRepository;
import com.beldenor.library2.data.source.local.preferences.EPreferences;
import com.beldenor.library2.data.source.remote.ApiClientGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBlueprintRepositoryFactory implements Factory<BlueprintRepository> {
  private final RepositoryModule module;

  private final Provider<ApiClientGenerator> apiClientGeneratorProvider;

  private final Provider<EPreferences> ePreferencesProvider;

  public RepositoryModule_ProvideBlueprintRepositoryFactory(RepositoryModule module,
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<EPreferences> ePreferencesProvider) {
    this.module = module;
    this.apiClientGeneratorProvider = apiClientGeneratorProvider;
    this.ePreferencesProvider = ePreferencesProvider;
  }

  @Override
  public BlueprintRepository get() {
    // The ApiClientGenerator provider is queried before the EPreferences provider, each once per
    // call. Because the repository is not stored, each get() returns whatever the module builds on
    // that call; a null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(module.provideBlueprintRepository(apiClientGeneratorProvider.get(), ePreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlueprintRepository> create(RepositoryModule module,
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<EPreferences> ePreferencesProvider) {
    return new RepositoryModule_ProvideBlueprintRepositoryFactory(module, apiClientGeneratorProvider, ePreferencesProvider);
  }
}
