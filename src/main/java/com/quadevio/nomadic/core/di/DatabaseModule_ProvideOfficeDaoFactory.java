/*
 * Supplies an OfficeDao by obtaining the AppDatabase from its provider and passing it to
 * DatabaseModule.provideOfficeDao inside get(). Construction resolves nothing, and because the
 * result is not stored, every get() invokes the module method again with a freshly requested
 * database reference.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.data.source.local.db.AppDatabase;
import com.quadevio.nomadic.data.source.local.db.dao.OfficeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideOfficeDaoFactory implements Factory<OfficeDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideOfficeDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public OfficeDao get() {
    // A null return from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(module.provideOfficeDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfficeDao> create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideOfficeDaoFactory(module, appDatabaseProvider);
  }
}
