/*
 * Dagger Factory for QuadevioDatabase: each get calls provideAppDatabase on the held
 * EApplicationModule, and this class keeps no instance between calls.
 */
package com.beldenor.library2.core.di;

import com.beldenor.library2.data.source.local.db.QuadevioDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EApplicationModule_ProvideAppDatabaseFactory implements Factory<QuadevioDatabase> {
  private final EApplicationModule module;

  public EApplicationModule_ProvideAppDatabaseFactory(EApplicationModule module) {
    this.module = module;
  }

  @Override
  public QuadevioDatabase get() {
    // A null from the module throws NullPointerException with this message rather than reaching
    // the caller.
    return Preconditions.checkNotNull(module.provideAppDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuadevioDatabase> create(EApplicationModule module) {
    return new EApplicationModule_ProvideAppDatabaseFactory(module);
  }
}
