/*
 * Builds MyReservationsDataSource objects for Dagger from three providers held by the factory:
 * database, executor and notification provider. Each get call asks every provider for a value and
 * constructs a fresh data source. The static create method is the entry point that wraps the
 * providers in a factory without resolving them.
 */
package com.quadevio.nomadic.data.source;

import com.quadevio.nomadic.data.source.local.db.AppDatabase;
import com.quadevio.nomadic.data.source.notification.NotificationProvider;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class MyReservationsDataSource_Factory implements Factory<MyReservationsDataSource> {
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<NotificationProvider> notificationProvider;

  public MyReservationsDataSource_Factory(Provider<AppDatabase> databaseProvider,
      Provider<Executor> executorProvider, Provider<NotificationProvider> notificationProvider) {
    this.databaseProvider = databaseProvider;
    this.executorProvider = executorProvider;
    this.notificationProvider = notificationProvider;
  }

  @Override
  public MyReservationsDataSource get() {
    // The provider order must follow the constructor's parameters; because the three types differ,
    // swapping any two of them would not compile.
    return new MyReservationsDataSource(databaseProvider.get(), executorProvider.get(), notificationProvider.get());
  }

  public static Factory<MyReservationsDataSource> create(Provider<AppDatabase> databaseProvider,
      Provider<Executor> executorProvider, Provider<NotificationProvider> notificationProvider) {
    return new MyReservationsDataSource_Factory(databaseProvider, executorProvider, notificationProvider);
  }
}
