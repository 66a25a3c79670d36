/*
 * Creates a FloorDao whenever get() is called, by feeding the AppDatabase from its provider to
 * DatabaseModule.provideFloorDao. The constructor and create() only store the module and the
 * provider, and no FloorDao is cached, so two get() calls mean two module calls.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.data.source.local.db.AppDatabase;
import com.quadevio.nomadic.data.source.local.db.dao.FloorDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideFloorDaoFactory implements Factory<FloorDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideFloorDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FloorDao get() {
    // A null FloorDao from the module ends here with a NullPointerException.
    return Preconditions.checkNotNull(module.provideFloorDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FloorDao> create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideFloorDaoFactory(module, appDatabaseProvider);
  }
}
