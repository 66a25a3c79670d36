/*
 * Supplies a PhotoRepository assembled by the module's providePhotoRepository from three inputs:
 * an API client generator, credentials and the local QuadevioDatabase. The constructor only stores
 * the providers; all resolution happens inside get(), once per call.
 */
package com.beldenor.library2.core.di;

import com.beldenor.library2.data.source.local.db.QuadevioDatabase;
import com.beldenor.library2.data.source.remote.ApiClientGenerator;
import com.beldenor.library2.data.source.remote.util.ECredentials;
import com.beldenor.library2.domain.repository.PhotoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EApplicationModule_ProvidePhotoRepositoryFactory implements Factory<PhotoRepository> {
  private final EApplicationModule module;

  private final Provider<ApiClientGenerator> apiProvider;

  private final Provider<ECredentials> credentialsProvider;

  private final Provider<QuadevioDatabase> databaseProvider;

  public EApplicationModule_ProvidePhotoRepositoryFactory(EApplicationModule module,
      Provider<ApiClientGenerator> apiProvider, Provider<ECredentials> credentialsProvider,
      Provider<QuadevioDatabase> databaseProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.credentialsProvider = credentialsProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PhotoRepository get() {
    // Providers are read in the order API, credentials, database, matching the module method's
    // parameter order. A null repository is rejected with NullPointerException and the message
    // shown.
    return Preconditions.checkNotNull(module.providePhotoRepository(apiProvider.get(), credentialsProvider.get(), databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; each call creates a separate factory.
   */
  public static Factory<PhotoRepository> create(EApplicationModule module,
      Provider<ApiClientGenerator> apiProvider, Provider<ECredentials> credentialsProvider,
      Provider<QuadevioDatabase> databaseProvider) {
    return new EApplicationModule_ProvidePhotoRepositoryFactory(module, apiProvider, credentialsProvider, databaseProvider);
  }
}
