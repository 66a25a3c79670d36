/*
 * Creates a new UserDataRepository on every get() call from the ApiClientGenerator the stored
 * provider returns. Building the factory resolves nothing.
 */
package com.quadevio.nomadic.data.repository;

import com.beldenor.library2.data.source.remote.ApiClientGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  private final Provider<ApiClientGenerator> apiClientGeneratorProvider;

  public UserDataRepository_Factory(
      Provider<ApiClientGenerator> apiClientGeneratorProvider) {
    this.apiClientGeneratorProvider = apiClientGeneratorProvider;
  }

  @Override
  public UserDataRepository get() {
    return new UserDataRepository(apiClientGeneratorProvider.get());
  }

  public static Factory<UserDataRepository> create(
      Provider<ApiClientGenerator> apiClientGeneratorProvider) {
    return new UserDataRepository_Factory(apiClientGeneratorProvider);
  }
}
