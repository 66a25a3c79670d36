/*
 * Each get() call creates a new SecurityDataRepository around the SecurityProvider that the stored
 * provider returns at that moment. The factory holds only that one provider.
 */
package com.quadevio.nomadic.data.repository;

import com.quadevio.nomadic.data.source.security.SecurityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityDataRepository_Factory implements Factory<SecurityDataRepository> {
  private final Provider<SecurityProvider> securityProvider;

  public SecurityDataRepository_Factory(Provider<SecurityProvider> securityProvider) {
    this.securityProvider = securityProvider;
  }

  @Override
  public SecurityDataRepository get() {
    return new SecurityDataRepository(securityProvider.get());
  }

  public static Factory<SecurityDataRepository> create(
      Provider<SecurityProvider> securityProvider) {
    return new SecurityDataRepository_Factory(securityProvider);
  }
}
