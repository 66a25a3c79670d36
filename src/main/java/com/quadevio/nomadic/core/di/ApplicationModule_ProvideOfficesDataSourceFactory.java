/*
 * Supplies OfficesDataSource to Dagger's object graph by taking the AppDatabase from its provider
 * and handing it to ApplicationModule.provideOfficesDataSource.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.data.source.OfficesDataSource;
import com.quadevio.nomadic.data.source.local.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideOfficesDataSourceFactory
    implements Factory<OfficesDataSource> {
  private final ApplicationModule module;

  private final Provider<AppDatabase> databaseProvider;

  public ApplicationModule_ProvideOfficesDataSourceFactory(
      ApplicationModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OfficesDataSource get() {
    // The database is looked up again and the module is called again on each get; checkNotNull
    // throws if the module returns null.
    return Preconditions.checkNotNull(
        module.provideOfficesDataSource(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfficesDataSource> create(
      ApplicationModule module, Provider<AppDatabase> databaseProvider) {
    return new ApplicationModule_ProvideOfficesDataSourceFactory(module, databaseProvider);
  }
}
