/*
 * Obtains a ProfileDataSource by giving the secure user object from its provider to the module's
 * provideDataSource method, with no caching between calls.
 */
package com.beldenor.library2.core.di;

import com.beldenor.library2.data.source.local.ProfileDataSource;
import com.beldenor.library2.data.source.user.ESecUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EApplicationModule_ProvideDataSourceFactory implements Factory<ProfileDataSource> {
  private final EApplicationModule module;

  private final Provider<ESecUser> secUserProvider;

  public EApplicationModule_ProvideDataSourceFactory(EApplicationModule module,
      Provider<ESecUser> secUserProvider) {
    this.module = module;
    this.secUserProvider = secUserProvider;
  }

  @Override
  public ProfileDataSource get() {
    // The secure user is fetched fresh on every call; if the module returns null,
    // NullPointerException is thrown with this message instead.
    return Preconditions.checkNotNull(module.provideDataSource(secUserProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileDataSource> create(EApplicationModule module,
      Provider<ESecUser> secUserProvider) {
    return new EApplicationModule_ProvideDataSourceFactory(module, secUserProvider);
  }
}
