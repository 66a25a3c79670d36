/*
 * Assembles a NomadicAppRepository from four dependencies: NomadicPreferences, EPreferences,
 * AppLanguagesRepository and NomadicLocalData, each held behind a provider. The constructor and
 * the static create() only store the module and the providers. Nothing is resolved until get(),
 * which hands all four values to RepositoryModule.provideAppRepository.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.data.source.local.NomadicLocalData;
import com.quadevio.nomadic.data.source.local.preferences.NomadicPreferences;
import com.quadevio.nomadic.domain.repository.NomadicAppRepository;
import com.beldenor.library2.data.source.local.preferences.EPreferences;
import com.beldenor.library2.domain.repository.AppLanguagesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAppRepositoryFactory implements Factory<NomadicAppRepository> {
  private final RepositoryModule module;

  private final Provider<NomadicPreferences> nomadicPreferencesProvider;

  private final Provider<EPreferences> ePreferencesProvider;

  private final Provider<AppLanguagesRepository> appLanguagesRepositoryProvider;

  private final Provider<NomadicLocalData> localDataProvider;

  public RepositoryModule_ProvideAppRepositoryFactory(RepositoryModule module,
      Provider<NomadicPreferences> nomadicPreferencesProvider,
      Provider<EPreferences> ePreferencesProvider,
      Provider<AppLanguagesRepository> appLanguagesRepositoryProvider,
      Provider<NomadicLocalData> localDataProvider) {
    this.module = module;
    this.nomadicPreferencesProvider = nomadicPreferencesProvider;
    this.ePreferencesProvider = ePreferencesProvider;
    this.appLanguagesRepositoryProvider = appLanguagesRepositoryProvider;
    this.localDataProvider = localDataProvider;
  }

  @Override
  public NomadicAppRepository get() {
    // Java evaluates the arguments left to right, so the providers are queried in parameter order,
    // each once per get(). The module is called afresh on every get(), so this factory keeps no
    // repository; a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideAppRepository(nomadicPreferencesProvider.get(), ePreferencesProvider.get(), appLanguagesRepositoryProvider.get(), localDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NomadicAppRepository> create(RepositoryModule module,
      Provider<NomadicPreferences> nomadicPreferencesProvider,
      Provider<EPreferences> ePreferencesProvider,
      Provider<AppLanguagesRepository> appLanguagesRepositoryProvider,
      Provider<NomadicLocalData> localDataProvider) {
    return new RepositoryModule_ProvideAppRepositoryFactory(module, nomadicPreferencesProvider, ePreferencesProvider, appLanguagesRepositoryProvider, localDataProvider);
  }
}
