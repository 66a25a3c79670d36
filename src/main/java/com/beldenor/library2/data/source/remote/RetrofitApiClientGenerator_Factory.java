/*
 * Supplies RetrofitApiClientGenerator objects to Dagger by holding a Quadevio provider and an
 * EPreferences provider and, on each get(), resolving both and passing them to a new
 * RetrofitApiClientGenerator.
 */
package com.beldenor.library2.data.source.remote;

import com.beldenor.library2.core.Quadevio;
import com.beldenor.library2.data.source.local.preferences.EPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The Quadevio and EPreferences dependencies stay unresolved until get() is called, so building this
 * factory never creates them.
 */
public final class RetrofitApiClientGenerator_Factory implements Factory<RetrofitApiClientGenerator> {
  private final Provider<Quadevio> quadevioProvider;

  private final Provider<EPreferences> preferencesProvider;

  public RetrofitApiClientGenerator_Factory(Provider<Quadevio> quadevioProvider,
      Provider<EPreferences> preferencesProvider) {
    this.quadevioProvider = quadevioProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RetrofitApiClientGenerator get() {
    // Quadevio is resolved before EPreferences, in the constructor's parameter order, and each
    // call builds a fresh generator rather than returning a stored one.
    return new RetrofitApiClientGenerator(quadevioProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point that does the same as the public constructor.
   */
  public static Factory<RetrofitApiClientGenerator> create(Provider<Quadevio> quadevioProvider,
      Provider<EPreferences> preferencesProvider) {
    return new RetrofitApiClientGenerator_Factory(quadevioProvider, preferencesProvider);
  }
}
