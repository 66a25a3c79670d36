/*
 * Supplies FreeSeatingDataSource instances to Dagger: on each get call the two stored providers
 * are resolved and their results passed to the data source constructor, so every call builds a new
 * data source.
 */
package com.quadevio.nomadic.data.source;

import com.quadevio.nomadic.data.source.local.db.AppDatabase;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class FreeSeatingDataSource_Factory implements Factory<FreeSeatingDataSource> {
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<Executor> executorProvider;

  public FreeSeatingDataSource_Factory(Provider<AppDatabase> databaseProvider,
      Provider<Executor> executorProvider) {
    this.databaseProvider = databaseProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public FreeSeatingDataSource get() {
    // The database comes first and the executor second, which matches the order of the
    // constructor's parameters.
    return new FreeSeatingDataSource(databaseProvider.get(), executorProvider.get());
  }

  public static Factory<FreeSeatingDataSource> create(Provider<AppDatabase> databaseProvider,
      Provider<Executor> executorProvider) {
    return new FreeSeatingDataSource_Factory(databaseProvider, executorProvider);
  }
}
