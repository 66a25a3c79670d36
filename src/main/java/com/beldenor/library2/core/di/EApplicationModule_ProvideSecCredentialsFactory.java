/*
 * Supplies an ESecCredentials instance by calling EApplicationModule.provideSecCredentials with an
 * EPreferences and an ECipher. The providers are stored once. Every get() call pulls a value from
 * both providers, preferences first, and fails fast if the module returns null.
 */
package com.beldenor.library2.core.di;

import com.beldenor.library2.data.source.credentials.ESecCredentials;
import com.beldenor.library2.data.source.local.preferences.EPreferences;
import com.beldenor.library2.data.util.ECipher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EApplicationModule_ProvideSecCredentialsFactory implements Factory<ESecCredentials> {
  private final EApplicationModule module;

  private final Provider<EPreferences> preferencesProvider;

  private final Provider<ECipher> cipherProvider;

  public EApplicationModule_ProvideSecCredentialsFactory(
      EApplicationModule module,
      Provider<EPreferences> preferencesProvider,
      Provider<ECipher> cipherProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.cipherProvider = cipherProvider;
  }

  @Override
  public ESecCredentials get() {
    // Arguments are evaluated left to right, so preferences are resolved before the cipher; a null
    // return raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSecCredentials(preferencesProvider.get(), cipherProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory over the given module and providers; no provider is called until get().
   */
  public static Factory<ESecCredentials> create(
      EApplicationModule module,
      Provider<EPreferences> preferencesProvider,
      Provider<ECipher> cipherProvider) {
    return new EApplicationModule_ProvideSecCredentialsFactory(module, preferencesProvider, cipherProvider);
  }
}
