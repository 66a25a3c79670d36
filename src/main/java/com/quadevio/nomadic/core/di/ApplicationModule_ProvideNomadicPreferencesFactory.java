/*
 * Supplies NomadicPreferences to Dagger's object graph by taking an ECipher from its provider and
 * passing it to ApplicationModule.provideNomadicPreferences.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.data.source.local.preferences.NomadicPreferences;
import com.beldenor.library2.data.util.ECipher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNomadicPreferencesFactory
    implements Factory<NomadicPreferences> {
  private final ApplicationModule module;

  /**
   * The cipher is kept as a provider, so it is resolved only when preferences are requested.
   */
  private final Provider<ECipher> cipherProvider;

  public ApplicationModule_ProvideNomadicPreferencesFactory(
      ApplicationModule module, Provider<ECipher> cipherProvider) {
    this.module = module;
    this.cipherProvider = cipherProvider;
  }

  @Override
  public NomadicPreferences get() {
    // A new cipher lookup and module call happen on every get; a null preferences object makes
    // checkNotNull throw.
    return Preconditions.checkNotNull(
        module.provideNomadicPreferences(cipherProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NomadicPreferences> create(
      ApplicationModule module, Provider<ECipher> cipherProvider) {
    return new ApplicationModule_ProvideNomadicPreferencesFactory(module, cipherProvider);
  }
}
