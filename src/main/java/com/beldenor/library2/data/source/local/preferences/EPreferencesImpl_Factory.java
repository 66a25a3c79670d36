/*
 * Supplies EPreferencesImpl objects to Dagger: the constructor stores a SharedPreferences provider
 * and an ECipher provider, and each get() call resolves both and passes them to a new
 * EPreferencesImpl.
 */
package com.beldenor.library2.data.source.local.preferences;

import android.content.SharedPreferences;

import com.beldenor.library2.data.util.ECipher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EPreferencesImpl_Factory implements Factory<EPreferencesImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ECipher> cipherProvider;

  public EPreferencesImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ECipher> cipherProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cipherProvider = cipherProvider;
  }

  @Override
  public EPreferencesImpl get() {
    // Nothing is cached here; every call asks each provider again and constructs a new
    // EPreferencesImpl.
    return new EPreferencesImpl(sharedPreferencesProvider.get(), cipherProvider.get());
  }

  public static Factory<EPreferencesImpl> create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<ECipher> cipherProvider) {
    return new EPreferencesImpl_Factory(sharedPreferencesProvider, cipherProvider);
  }
}
