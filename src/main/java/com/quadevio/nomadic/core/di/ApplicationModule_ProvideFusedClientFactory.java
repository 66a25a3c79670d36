/*
 * Supplies the FusedLocationProviderClient to Dagger's object graph by delegating to
 * ApplicationModule.provideFusedClient, which needs no other dependencies.
 */
package com.quadevio.nomadic.core.di;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFusedClientFactory
    implements Factory<FusedLocationProviderClient> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFusedClientFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FusedLocationProviderClient get() {
    // If the module returns null, checkNotNull throws with this message instead of handing null to
    // callers.
    return Preconditions.checkNotNull(
        module.provideFusedClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FusedLocationProviderClient> create(ApplicationModule module) {
    return new ApplicationModule_ProvideFusedClientFactory(module);
  }
}
