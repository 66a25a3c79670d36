/*
 * Yields an ECipher by passing the current Quadevio instance to the module's provideCipher; each
 * get() repeats that call instead of reusing an earlier cipher.
 */
package com.beldenor.library2.core.di;

import com.beldenor.library2.core.Quadevio;
import com.beldenor.library2.data.util.ECipher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EApplicationModule_ProvideCipherFactory implements Factory<ECipher> {
  private final EApplicationModule module;

  private final Provider<Quadevio> quadevioProvider;

  public EApplicationModule_ProvideCipherFactory(EApplicationModule module,
      Provider<Quadevio> quadevioProvider) {
    this.module = module;
    this.quadevioProvider = quadevioProvider;
  }

  @Override
  public ECipher get() {
    // A null cipher from the module never reaches the caller: checkNotNull throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideCipher(quadevioProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ECipher> create(EApplicationModule module,
      Provider<Quadevio> quadevioProvider) {
    return new EApplicationModule_ProvideCipherFactory(module, quadevioProvider);
  }
}
