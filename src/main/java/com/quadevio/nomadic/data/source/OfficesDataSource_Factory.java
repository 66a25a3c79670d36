/*
 * Lets Dagger obtain OfficesDataSource objects: get pulls a database and an executor from the
 * stored providers and passes them to a new data source, while the static create method only wraps
 * the providers and does not resolve them.
 */
package com.quadevio.nomadic.data.source;

import com.quadevio.nomadic.data.source.local.db.AppDatabase;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class OfficesDataSource_Factory implements Factory<OfficesDataSource> {
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<Executor> executorProvider;

  public OfficesDataSource_Factory(Provider<AppDatabase> databaseProvider,
      Provider<Executor> executorProvider) {
    this.databaseProvider = databaseProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public OfficesDataSource get() {
    // Nothing is cached here, so each call yields a separate instance.
    return new OfficesDataSource(databaseProvider.get(), executorProvider.get());
  }

  public static Factory<OfficesDataSource> create(Provider<AppDatabase> databaseProvider,
      Provider<Executor> executorProvider) {
    return new OfficesDataSource_Factory(databaseProvider, executorProvider);
  }
}
