/*
 * Produces a SecurityRepository by passing the SecurityProvider from the stored provider to
 * RepositoryModule.provideSecurityRepository on every get() call. The constructor and create only
 * store their arguments, and get() refuses a null from the module.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.data.source.security.SecurityProvider;
import com.quadevio.nomadic.domain.repository.SecurityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSecurityRepositoryFactory
    implements Factory<SecurityRepository> {
  private final RepositoryModule module;

  private final Provider<SecurityProvider> securityProvider;

  public RepositoryModule_ProvideSecurityRepositoryFactory(
      RepositoryModule module, Provider<SecurityProvider> securityProvider) {
    this.module = module;
    this.securityProvider = securityProvider;
  }

  @Override
  public SecurityRepository get() {
    // The module result goes through checkNotNull, which throws a NullPointerException with this
    // message when the result is null.
    return Preconditions.checkNotNull(
            module.provideSecurityRepository(securityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SecurityRepository> create(
      RepositoryModule module, Provider<SecurityProvider> securityProvider) {
    return new RepositoryModule_ProvideSecurityRepositoryFactory(module, securityProvider);
  }
}
