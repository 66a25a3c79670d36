/*
 * Creates PhotoDataRepository objects from three injected providers: ApiClientGenerator,
 * ECredentials and QuadevioDatabase. Constructing the factory only stores the providers. Every
 * get() resolves them left to right and passes the results to the repository constructor, which
 * yields a new repository per call.
 */
package com.beldenor.library2.data.repository.photo;

import com.beldenor.library2.data.source.local.db.QuadevioDatabase;
import com.beldenor.library2.data.source.remote.ApiClientGenerator;
import com.beldenor.library2.data.source.remote.util.ECredentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoDataRepository_Factory implements Factory<PhotoDataRepository> {
  private final Provider<ApiClientGenerator> apiClientGeneratorProvider;

  private final Provider<ECredentials> credentialsProvider;

  private final Provider<QuadevioDatabase> databaseProvider;

  public PhotoDataRepository_Factory(
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<ECredentials> credentialsProvider,
      Provider<QuadevioDatabase> databaseProvider) {
    this.apiClientGeneratorProvider = apiClientGeneratorProvider;
    this.credentialsProvider = credentialsProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PhotoDataRepository get() {
    // No null check is needed because new never yields null; any failure comes from a provider or
    // from the constructor itself.
    return new PhotoDataRepository(
        apiClientGeneratorProvider.get(),
        credentialsProvider.get(),
        databaseProvider.get());
  }

  public static Factory<PhotoDataRepository> create(
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<ECredentials> credentialsProvider,
      Provider<QuadevioDatabase> databaseProvider) {
    // Static form of the constructor, with the same argument order.
    return new PhotoDataRepository_Factory(
        apiClientGeneratorProvider, credentialsProvider, databaseProvider);
  }
}
