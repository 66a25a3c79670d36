/*
 * Produces an EAppRepository from an API client generator and a credentials object by delegating
 * to the module's provideAppRepository. It keeps no state beyond the module and the two providers
 * set at construction.
 */
package com.beldenor.library2.core.di;

import com.beldenor.library2.data.source.remote.ApiClientGenerator;
import com.beldenor.library2.data.source.remote.util.ECredentials;
import com.beldenor.library2.domain.repository.EAppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EApplicationModule_ProvideAppRepositoryFactory implements Factory<EAppRepository> {
  private final EApplicationModule module;

  private final Provider<ApiClientGenerator> apiProvider;

  private final Provider<ECredentials> credentialsProvider;

  public EApplicationModule_ProvideAppRepositoryFactory(EApplicationModule module,
      Provider<ApiClientGenerator> apiProvider, Provider<ECredentials> credentialsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public EAppRepository get() {
    // Calls the API provider before the credentials provider each time, so if the first throws,
    // the second never runs; a null repository raises NullPointerException.
    return Preconditions.checkNotNull(module.provideAppRepository(apiProvider.get(), credentialsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EAppRepository> create(EApplicationModule module,
      Provider<ApiClientGenerator> apiProvider, Provider<ECredentials> credentialsProvider) {
    return new EApplicationModule_ProvideAppRepositoryFactory(module, apiProvider, credentialsProvider);
  }
}
