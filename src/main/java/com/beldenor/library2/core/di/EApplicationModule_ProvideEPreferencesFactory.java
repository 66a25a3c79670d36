/*
 * Creates EPreferences from a SharedPreferences store and an ECipher by delegating to the module's
 * provideEPreferences. The cipher comes from its own provider, so the preferences object is built
 * only once both inputs have been supplied.
 */
package com.beldenor.library2.core.di;

import android.content.SharedPreferences;

import com.beldenor.library2.data.source.local.preferences.EPreferences;
import com.beldenor.library2.data.util.ECipher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EApplicationModule_ProvideEPreferencesFactory implements Factory<EPreferences> {
  private final EApplicationModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ECipher> cipherProvider;

  public EApplicationModule_ProvideEPreferencesFactory(EApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<ECipher> cipherProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cipherProvider = cipherProvider;
  }

  @Override
  public EPreferences get() {
    // Shared preferences are requested before the cipher. If either provider fails, the call stops
    // before the module runs, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideEPreferences(sharedPreferencesProvider.get(), cipherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EPreferences> create(EApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<ECipher> cipherProvider) {
    return new EApplicationModule_ProvideEPreferencesFactory(module, sharedPreferencesProvider, cipherProvider);
  }
}
