package com.beldenor.library2.core.di;

import com.beldenor.library2.core.Quadevio;
import com.beldenor.library2.data.source.credentials.ESecCredentials;
import com.beldenor.library2.data.source.remote.util.ECredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EApplicationModule_ProvideECredentialsFactory implements Factory<ECredentials> {
  private final EApplicationModule module;

  private final Provider<Quadevio> quadevioProvider;

  private final Provider<ESecCredentials> secCredentialsProvider;

  public EApplicationModule_ProvideECredentialsFactory(EApplicationModule module,
      Provider<Quadevio> quadevioProvider, Provider<ESecCredentials> secCredentialsProvider) {
    this.module = module;
    this.quadevioProvider = quadevioProvider;
    this.secCredentialsProvider = secCredentialsProvider;
  }

  @Override
  public ECredentials get() {
    // The Quadevio object and the secure credentials are requested anew on every get(), Quadevio
    // first. The module must not return null; if it does, NullPointerException is thrown with the
    // message given.
    return Preconditions.checkNotNull(module.provideECredentials(quadevioProvider.get(), secCredentialsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ECredentials> create(EApplicationModule module,
      Provider<Quadevio> quadevioProvider, Provider<ESecCredentials> secCredentialsProvider) {
    return new EApplicationModule_ProvideECredentialsFactory(module, quadevioProvider, secCredentialsProvider);
  }
}
