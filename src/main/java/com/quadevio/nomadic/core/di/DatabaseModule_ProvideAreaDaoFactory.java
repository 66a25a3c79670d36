/*
 * Hands out an AreaDao on demand by passing the AppDatabase from its provider into
 * DatabaseModule.provideAreaDao. The database is not requested when the factory is built, only
 * when get() runs, and every get() calls the module method again, so no AreaDao is kept here.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.data.source.local.db.AppDatabase;
import com.quadevio.nomadic.data.source.local.db.dao.AreaDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAreaDaoFactory implements Factory<AreaDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideAreaDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AreaDao get() {
    // A null result from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNull(module.provideAreaDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AreaDao> create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideAreaDaoFactory(module, appDatabaseProvider);
  }
}
