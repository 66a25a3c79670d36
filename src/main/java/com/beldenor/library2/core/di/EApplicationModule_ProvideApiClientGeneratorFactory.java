/*
 * Supplies an ApiClientGenerator on request by passing a Quadevio instance and an EPreferences
 * instance to the module's provideApiClientGenerator method. The factory holds only the module and
 * two providers, set at construction, and caches nothing, so each get() asks the module again.
 */
package com.beldenor.library2.core.di;

import com.beldenor.library2.core.Quadevio;
import com.beldenor.library2.data.source.local.preferences.EPreferences;
import com.beldenor.library2.data.source.remote.ApiClientGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EApplicationModule_ProvideApiClientGeneratorFactory implements Factory<ApiClientGenerator> {
  private final EApplicationModule module;

  private final Provider<Quadevio> quadevioProvider;

  private final Provider<EPreferences> preferencesProvider;

  /**
   * Stores the references as given; no provider is asked for anything until get() runs.
   */
  public EApplicationModule_ProvideApiClientGeneratorFactory(EApplicationModule module,
      Provider<Quadevio> quadevioProvider, Provider<EPreferences> preferencesProvider) {
    this.module = module;
    this.quadevioProvider = quadevioProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ApiClientGenerator get() {
    // Both dependencies are pulled from their providers on every get(), Quadevio first. A null
    // result from the module throws NullPointerException with this message instead of being
    // returned to callers.
    return Preconditions.checkNotNull(module.provideApiClientGenerator(quadevioProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; each call returns a new factory rather than a shared
   * one.
   */
  public static Factory<ApiClientGenerator> create(EApplicationModule module,
      Provider<Quadevio> quadevioProvider, Provider<EPreferences> preferencesProvider) {
    return new EApplicationModule_ProvideApiClientGeneratorFactory(module, quadevioProvider, preferencesProvider);
  }
}
