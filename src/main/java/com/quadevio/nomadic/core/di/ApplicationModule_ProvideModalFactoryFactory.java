/*
 * Supplies the ModalFactory binding by calling ApplicationModule.provideModalFactory, which takes
 * no dependencies.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.ui.util.ModalFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideModalFactoryFactory implements Factory<ModalFactory> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideModalFactoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ModalFactory get() {
    // Every get call reaches the module again; a null return makes checkNotNull throw.
    return Preconditions.checkNotNull(
        module.provideModalFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModalFactory> create(ApplicationModule module) {
    return new ApplicationModule_ProvideModalFactoryFactory(module);
  }
}
