/*
 * Dagger Factory for AppDatabase: each get calls provideAppDatabase on the held DatabaseModule,
 * and this class keeps no instance between calls.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.data.source.local.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideAppDatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public AppDatabase get() {
    // A null from the module throws NullPointerException with this message rather than reaching
    // the caller.
    return Preconditions.checkNotNull(module.provideAppDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppDatabase> create(DatabaseModule module) {
    return new DatabaseModule_ProvideAppDatabaseFactory(module);
  }
}
