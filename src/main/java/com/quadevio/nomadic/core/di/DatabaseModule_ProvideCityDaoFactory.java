/*
 * Produces a CityDao lazily: get() pulls an AppDatabase from its provider and passes it to
 * DatabaseModule.provideCityDao. Nothing is resolved at construction, and each get() repeats the
 * module call, so this factory holds no CityDao of its own.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.data.source.local.db.AppDatabase;
import com.quadevio.nomadic.data.source.local.db.dao.CityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCityDaoFactory implements Factory<CityDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideCityDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CityDao get() {
    // If the module method returns null, checkNotNull throws NullPointerException.
    return Preconditions.checkNotNull(module.provideCityDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CityDao> create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideCityDaoFactory(module, appDatabaseProvider);
  }
}
