/*
 * Builds an AppDataRepository by calling its constructor with four values, each pulled from its
 * own Provider. Nothing is resolved when the factory is created. Each get() call asks every
 * provider again and creates a new AppDataRepository with the new operator.
 */
package com.quadevio.nomadic.data.repository;

import com.quadevio.nomadic.data.source.local.NomadicLocalData;
import com.quadevio.nomadic.data.source.local.preferences.NomadicPreferences;
import com.beldenor.library2.data.source.local.preferences.EPreferences;
import com.beldenor.library2.domain.repository.AppLanguagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataRepository_Factory implements Factory<AppDataRepository> {
  private final Provider<NomadicPreferences> nomadicPreferencesProvider;

  private final Provider<EPreferences> ePreferencesProvider;

  private final Provider<AppLanguagesRepository> appLanguagesRepositoryProvider;

  private final Provider<NomadicLocalData> localDataProvider;

  public AppDataRepository_Factory(
      Provider<NomadicPreferences> nomadicPreferencesProvider,
      Provider<EPreferences> ePreferencesProvider,
      Provider<AppLanguagesRepository> appLanguagesRepositoryProvider,
      Provider<NomadicLocalData> localDataProvider) {
    this.nomadicPreferencesProvider = nomadicPreferencesProvider;
    this.ePreferencesProvider = ePreferencesProvider;
    this.appLanguagesRepositoryProvider = appLanguagesRepositoryProvider;
    this.localDataProvider = localDataProvider;
  }

  @Override
  public AppDataRepository get() {
    // No null check is needed here, because the new operator never yields null. The providers are
    // queried left to right, in the same order as the AppDataRepository constructor's parameters.
    return new AppDataRepository(
        nomadicPreferencesProvider.get(),
        ePreferencesProvider.get(),
        appLanguagesRepositoryProvider.get(),
        localDataProvider.get());
  }

  /**
   * Static alternative to the constructor that returns the factory typed as Factory. The argument
   * order is the same as the constructor's.
   */
  public static Factory<AppDataRepository> create(
      Provider<NomadicPreferences> nomadicPreferencesProvider,
      Provider<EPreferences> ePreferencesProvider,
      Provider<AppLanguagesRepository> appLanguagesRepositoryProvider,
      Provider<NomadicLocalData> localDataProvider) {
    return new AppDataRepository_Factory(
        nomadicPreferencesProvider,
        ePreferencesProvider,
        appLanguagesRepositoryProvider,
        localDataProvider);
  }
}
