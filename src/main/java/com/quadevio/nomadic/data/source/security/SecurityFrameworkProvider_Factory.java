/*
 * Builds a SecurityFrameworkProvider for Dagger by drawing a NomadicAppRepository and an
 * ESecCredentials from two providers and passing them to its constructor.
 */
package com.quadevio.nomadic.data.source.security;

import com.quadevio.nomadic.domain.repository.NomadicAppRepository;
import com.beldenor.library2.data.source.credentials.ESecCredentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityFrameworkProvider_Factory implements Factory<SecurityFrameworkProvider> {
  private final Provider<NomadicAppRepository> nomadicAppRepositoryProvider;

  private final Provider<ESecCredentials> secCredentialsProvider;

  public SecurityFrameworkProvider_Factory(Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<ESecCredentials> secCredentialsProvider) {
    this.nomadicAppRepositoryProvider = nomadicAppRepositoryProvider;
    this.secCredentialsProvider = secCredentialsProvider;
  }

  @Override
  public SecurityFrameworkProvider get() {
    // Both providers are asked again on every call, so whether callers share instances depends on
    // how those providers are scoped.
    return new SecurityFrameworkProvider(nomadicAppRepositoryProvider.get(), secCredentialsProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is resolved until get().
   */
  public static Factory<SecurityFrameworkProvider> create(Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<ESecCredentials> secCredentialsProvider) {
    return new SecurityFrameworkProvider_Factory(nomadicAppRepositoryProvider, secCredentialsProvider);
  }
}
