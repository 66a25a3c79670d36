package com.quadevio.nomadic.data.source.security;

import com.quadevio.nomadic.domain.repository.NomadicAppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SecurityFrameworkProvider.
 */
public final class SecurityFrameworkProvider_Factory implements Factory<SecurityFrameworkProvider> {
  private final Provider<NomadicAppRepository> nomadicAppRepositoryProvider;

  public SecurityFrameworkProvider_Factory(Provider<NomadicAppRepository> nomadicAppRepositoryProvider) {
    this.nomadicAppRepositoryProvider = nomadicAppRepositoryProvider;
  }

  @Override
  public SecurityFrameworkProvider get() {
    return new SecurityFrameworkProvider(nomadicAppRepositoryProvider.get());
  }

  public static Factory<SecurityFrameworkProvider> create(Provider<NomadicAppRepository> nomadicAppRepositoryProvider) {
    return new SecurityFrameworkProvider_Factory(nomadicAppRepositoryProvider);
  }
}
