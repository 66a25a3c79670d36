/*
 * Yields a ReservationDao each time get() runs, passing the AppDatabase from its provider into
 * DatabaseModule.provideReservationDao. The factory keeps only the module and that provider; the
 * database is requested lazily, and no ReservationDao is retained between calls, so each get()
 * triggers a new module call.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.data.source.local.db.AppDatabase;
import com.quadevio.nomadic.data.source.local.db.dao.ReservationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideReservationDaoFactory implements Factory<ReservationDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideReservationDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ReservationDao get() {
    // If the module returns null, checkNotNull throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideReservationDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReservationDao> create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideReservationDaoFactory(module, appDatabaseProvider);
  }
}
