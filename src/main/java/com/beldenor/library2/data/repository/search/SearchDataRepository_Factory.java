/*
 * Produces SearchDataRepository instances from an ApiClientGenerator and ECredentials. Its inputs
 * match those of the module-backed search factory, but it builds the concrete repository directly
 * through its constructor rather than through a module method.
 */
package com.beldenor.library2.data.repository.search;

import com.beldenor.library2.data.source.remote.ApiClientGenerator;
import com.beldenor.library2.data.source.remote.util.ECredentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchDataRepository_Factory implements Factory<SearchDataRepository> {
  private final Provider<ApiClientGenerator> apiClientGeneratorProvider;

  private final Provider<ECredentials> credentialsProvider;

  public SearchDataRepository_Factory(
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<ECredentials> credentialsProvider) {
    this.apiClientGeneratorProvider = apiClientGeneratorProvider;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public SearchDataRepository get() {
    // Builds a new repository on each call; dependencies are fetched from the providers now, not
    // when the factory was constructed.
    return new SearchDataRepository(
        apiClientGeneratorProvider.get(),
        credentialsProvider.get());
  }

  public static Factory<SearchDataRepository> create(
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<ECredentials> credentialsProvider) {
    return new SearchDataRepository_Factory(apiClientGeneratorProvider, credentialsProvider);
  }
}
