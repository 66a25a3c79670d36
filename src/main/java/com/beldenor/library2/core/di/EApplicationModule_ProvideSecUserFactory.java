/*
 * Supplies an ESecUser by passing a QuadevioDatabase and an ECipher, each taken from its provider,
 * to EApplicationModule.provideSecUser. No values are cached here: the providers are consulted on
 * every get(), and a null result from the module is turned into an exception.
 */
package com.beldenor.library2.core.di;

import com.beldenor.library2.data.source.local.db.QuadevioDatabase;
import com.beldenor.library2.data.source.user.ESecUser;
import com.beldenor.library2.data.util.ECipher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EApplicationModule_ProvideSecUserFactory implements Factory<ESecUser> {
  private final EApplicationModule module;

  private final Provider<QuadevioDatabase> databaseProvider;

  private final Provider<ECipher> cipherProvider;

  public EApplicationModule_ProvideSecUserFactory(
      EApplicationModule module,
      Provider<QuadevioDatabase> databaseProvider,
      Provider<ECipher> cipherProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.cipherProvider = cipherProvider;
  }

  @Override
  public ESecUser get() {
    // The database is resolved first, then the cipher; if provideSecUser returns null,
    // checkNotNull throws NullPointerException with this text.
    return Preconditions.checkNotNull(
        module.provideSecUser(databaseProvider.get(), cipherProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ESecUser> create(
      EApplicationModule module,
      Provider<QuadevioDatabase> databaseProvider,
      Provider<ECipher> cipherProvider) {
    return new EApplicationModule_ProvideSecUserFactory(module, databaseProvider, cipherProvider);
  }
}
