/*
 * Each get() call fetches the current ApiClientGenerator from its provider and passes it to
 * RepositoryModule.provideUserRepository, and get() returns the resulting UserRepository. The
 * class holds only the module and the provider.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.domain.repository.UserRepository;
import com.beldenor.library2.data.source.remote.ApiClientGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final RepositoryModule module;

  private final Provider<ApiClientGenerator> apiClientGeneratorProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(
      RepositoryModule module, Provider<ApiClientGenerator> apiClientGeneratorProvider) {
    this.module = module;
    this.apiClientGeneratorProvider = apiClientGeneratorProvider;
  }

  @Override
  public UserRepository get() {
    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null.
    return Preconditions.checkNotNull(
            module.provideUserRepository(apiClientGeneratorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRepository> create(
      RepositoryModule module, Provider<ApiClientGenerator> apiClientGeneratorProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(module, apiClientGeneratorProvider);
  }
}
