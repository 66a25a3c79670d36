/*
 * Provides a WorkspaceDao through DatabaseModule.provideWorkplaceDao, giving it the AppDatabase
 * drawn from the provider at the moment get() is called. Only the module and provider are stored
 * at construction. No WorkspaceDao is kept, so every get() asks the module again.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.data.source.local.db.AppDatabase;
import com.quadevio.nomadic.data.source.local.db.dao.WorkspaceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideWorkplaceDaoFactory implements Factory<WorkspaceDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideWorkplaceDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public WorkspaceDao get() {
    // A null WorkspaceDao from the module causes a NullPointerException here.
    return Preconditions.checkNotNull(module.provideWorkplaceDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkspaceDao> create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideWorkplaceDaoFactory(module, appDatabaseProvider);
  }
}
