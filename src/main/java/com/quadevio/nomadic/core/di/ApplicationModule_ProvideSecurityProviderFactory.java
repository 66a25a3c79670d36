/*
 * Builds a SecurityProvider for Dagger's object graph from a NomadicAppRepository and
 * ESecCredentials, each held as a provider and passed to
 * ApplicationModule.provideSecurityProvider. Neither dependency is resolved until get is called,
 * so creating this factory does not build the repository or credentials.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.data.source.security.SecurityProvider;
import com.quadevio.nomadic.domain.repository.NomadicAppRepository;
import com.beldenor.library2.data.source.credentials.ESecCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSecurityProviderFactory
    implements Factory<SecurityProvider> {
  private final ApplicationModule module;

  private final Provider<NomadicAppRepository> appDataRepositoryProvider;

  private final Provider<ESecCredentials> secCredentialsProvider;

  public ApplicationModule_ProvideSecurityProviderFactory(
      ApplicationModule module, Provider<NomadicAppRepository> appDataRepositoryProvider,
      Provider<ESecCredentials> secCredentialsProvider) {
    this.module = module;
    this.appDataRepositoryProvider = appDataRepositoryProvider;
    this.secCredentialsProvider = secCredentialsProvider;
  }

  @Override
  public SecurityProvider get() {
    // The repository is taken before the credentials, and both are taken again on each call; if
    // the module returns null, checkNotNull throws with the message below instead of returning it.
    return Preconditions.checkNotNull(
        module.provideSecurityProvider(appDataRepositoryProvider.get(), secCredentialsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only stores the module and both providers for later use.
   */
  public static Factory<SecurityProvider> create(
      ApplicationModule module, Provider<NomadicAppRepository> appDataRepositoryProvider,
      Provider<ESecCredentials> secCredentialsProvider) {
    return new ApplicationModule_ProvideSecurityProviderFactory(module, appDataRepositoryProvider,
        secCredentialsProvider);
  }
}
