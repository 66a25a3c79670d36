/*
 * Supplies NomadicLocalData to Dagger's object graph by delegating to
 * ApplicationModule.provideNomadicLocalData, which needs no other bindings.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.data.source.local.NomadicLocalData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideNomadicLocalDataFactory
    implements Factory<NomadicLocalData> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNomadicLocalDataFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NomadicLocalData get() {
    // The module is called once per get, and a null return makes checkNotNull throw.
    return Preconditions.checkNotNull(
        module.provideNomadicLocalData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NomadicLocalData> create(ApplicationModule module) {
    return new ApplicationModule_ProvideNomadicLocalDataFactory(module);
  }
}
