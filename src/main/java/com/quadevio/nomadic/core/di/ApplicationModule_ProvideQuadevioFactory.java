/*
 * Supplies the Quadevio object to Dagger's object graph by delegating to
 * ApplicationModule.provideQuadevio with no inputs.
 */
package com.quadevio.nomadic.core.di;

import com.beldenor.library2.core.Quadevio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideQuadevioFactory implements Factory<Quadevio> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideQuadevioFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Quadevio get() {
    // A null from the module makes checkNotNull throw.
    return Preconditions.checkNotNull(
        module.provideQuadevio(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Quadevio> create(ApplicationModule module) {
    return new ApplicationModule_ProvideQuadevioFactory(module);
  }
}
