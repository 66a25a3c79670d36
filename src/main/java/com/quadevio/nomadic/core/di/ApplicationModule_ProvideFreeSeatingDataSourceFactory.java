/*
 * Supplies FreeSeatingDataSource objects to Dagger's object graph by taking an AppDatabase from
 * its provider and passing it to ApplicationModule.provideFreeSeatingDataSource.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.data.source.FreeSeatingDataSource;
import com.quadevio.nomadic.data.source.local.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFreeSeatingDataSourceFactory
    implements Factory<FreeSeatingDataSource> {
  private final ApplicationModule module;

  private final Provider<AppDatabase> databaseProvider;

  public ApplicationModule_ProvideFreeSeatingDataSourceFactory(
      ApplicationModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FreeSeatingDataSource get() {
    // Each call asks the provider for a database and calls the module again, so any sharing of
    // instances comes from the providers or module rather than this class; a null result makes
    // checkNotNull throw with the message shown.
    return Preconditions.checkNotNull(
        module.provideFreeSeatingDataSource(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FreeSeatingDataSource> create(
      ApplicationModule module, Provider<AppDatabase> databaseProvider) {
    return new ApplicationModule_ProvideFreeSeatingDataSourceFactory(module, databaseProvider);
  }
}
