/*
 * Supplies CredentialsImpl objects to Dagger: it keeps a Quadevio provider and an ESecCredentials
 * provider and, each time get() is called, resolves both and hands them to a new CredentialsImpl.
 */
package com.beldenor.library2.data.source.remote.util;

import com.beldenor.library2.core.Quadevio;
import com.beldenor.library2.data.source.credentials.ESecCredentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialsImpl_Factory implements Factory<CredentialsImpl> {
  private final Provider<Quadevio> quadevioProvider;

  private final Provider<ESecCredentials> secCredentialsProvider;

  public CredentialsImpl_Factory(Provider<Quadevio> quadevioProvider,
      Provider<ESecCredentials> secCredentialsProvider) {
    this.quadevioProvider = quadevioProvider;
    this.secCredentialsProvider = secCredentialsProvider;
  }

  @Override
  public CredentialsImpl get() {
    // Neither dependency is fetched until this call, and nothing is cached, so each call yields a
    // new CredentialsImpl.
    return new CredentialsImpl(quadevioProvider.get(), secCredentialsProvider.get());
  }

  public static Factory<CredentialsImpl> create(Provider<Quadevio> quadevioProvider,
      Provider<ESecCredentials> secCredentialsProvider) {
    return new CredentialsImpl_Factory(quadevioProvider, secCredentialsProvider);
  }
}
