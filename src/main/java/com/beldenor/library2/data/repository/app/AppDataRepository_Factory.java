/*
 * Builds AppDataRepository instances from an ApiClientGenerator and an ECredentials provider.
 * Unlike the module-backed factories, it calls the repository constructor directly and has no null
 * check on the result, since a constructor cannot return null.
 */
package com.beldenor.library2.data.repository.app;

import com.beldenor.library2.data.source.remote.ApiClientGenerator;
import com.beldenor.library2.data.source.remote.util.ECredentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataRepository_Factory implements Factory<AppDataRepository> {
  private final Provider<ApiClientGenerator> apiClientGeneratorProvider;

  private final Provider<ECredentials> credentialsProvider;

  public AppDataRepository_Factory(
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<ECredentials> credentialsProvider) {
    this.apiClientGeneratorProvider = apiClientGeneratorProvider;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public AppDataRepository get() {
    // Each call constructs a new repository from values the providers return at call time, the
    // generator first.
    return new AppDataRepository(
        apiClientGeneratorProvider.get(),
        credentialsProvider.get());
  }

  public static Factory<AppDataRepository> create(
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<ECredentials> credentialsProvider) {
    return new AppDataRepository_Factory(apiClientGeneratorProvider, credentialsProvider);
  }
}
