/*
 * Builds a MyReservationsDataSource for Dagger's object graph from two bindings, the AppDatabase
 * and a NotificationProvider, which it passes to
 * ApplicationModule.provideMyReservationsDataSource. Both providers are held unresolved until get
 * is called, so building this factory has no side effects.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.data.source.MyReservationsDataSource;
import com.quadevio.nomadic.data.source.local.db.AppDatabase;
import com.quadevio.nomadic.data.source.notification.NotificationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMyReservationsDataSourceFactory
    implements Factory<MyReservationsDataSource> {
  private final ApplicationModule module;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<NotificationProvider> notificationProvider;

  public ApplicationModule_ProvideMyReservationsDataSourceFactory(
      ApplicationModule module,
      Provider<AppDatabase> databaseProvider,
      Provider<NotificationProvider> notificationProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.notificationProvider = notificationProvider;
  }

  @Override
  public MyReservationsDataSource get() {
    // The database is taken before the notification provider, and both are taken again on each
    // call, so sharing depends on how those providers are scoped; a null data source makes
    // checkNotNull throw with the message below.
    return Preconditions.checkNotNull(
        module.provideMyReservationsDataSource(databaseProvider.get(), notificationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that stores the module and both providers without calling them.
   */
  public static Factory<MyReservationsDataSource> create(
      ApplicationModule module,
      Provider<AppDatabase> databaseProvider,
      Provider<NotificationProvider> notificationProvider) {
    return new ApplicationModule_ProvideMyReservationsDataSourceFactory(
        module, databaseProvider, notificationProvider);
  }
}
