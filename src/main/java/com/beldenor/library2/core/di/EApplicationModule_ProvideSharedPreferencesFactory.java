/*
 * Dagger Factory for SharedPreferences: each get calls provideSharedPreferences on the held
 * EApplicationModule, and this class keeps no instance between calls.
 */
package com.beldenor.library2.core.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EApplicationModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final EApplicationModule module;

  public EApplicationModule_ProvideSharedPreferencesFactory(EApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // A null from the module throws NullPointerException with this message rather than reaching
    // the caller.
    return Preconditions.checkNotNull(module.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(EApplicationModule module) {
    return new EApplicationModule_ProvideSharedPreferencesFactory(module);
  }
}
