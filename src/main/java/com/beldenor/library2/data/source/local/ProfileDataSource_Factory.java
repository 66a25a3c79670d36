/*
 * Dagger factory that builds a ProfileDataSource from two providers, one for the ESecUser and one
 * for the Executor. Each get() call asks both providers again and returns a new instance, with no
 * caching. The static create() wraps the two providers in a new factory.
 */
package com.beldenor.library2.data.source.local;

import com.beldenor.library2.data.source.user.ESecUser;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ProfileDataSource_Factory implements Factory<ProfileDataSource> {
  private final Provider<ESecUser> secUserProvider;

  private final Provider<Executor> executorProvider;

  public ProfileDataSource_Factory(Provider<ESecUser> secUserProvider,
      Provider<Executor> executorProvider) {
    this.secUserProvider = secUserProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public ProfileDataSource get() {
    return new ProfileDataSource(secUserProvider.get(), executorProvider.get());
  }

  public static Factory<ProfileDataSource> create(Provider<ESecUser> secUserProvider,
      Provider<Executor> executorProvider) {
    return new ProfileDataSource_Factory(secUserProvider, executorProvider);
  }
}
