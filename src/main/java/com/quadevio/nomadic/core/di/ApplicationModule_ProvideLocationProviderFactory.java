/*
 * Builds a LocationProvider for Dagger's object graph out of two other bindings, a
 * FusedLocationProviderClient and a LocationRequest, each taken from its own provider.
 * ApplicationModule.provideLocationProvider combines the two.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.data.source.location.LocationProvider;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocationProviderFactory
    implements Factory<LocationProvider> {
  private final ApplicationModule module;

  /**
   * Provider handles are kept instead of resolved objects, so nothing is built until get is
   * called.
   */
  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  private final Provider<LocationRequest> locationRequestProvider;

  public ApplicationModule_ProvideLocationProviderFactory(
      ApplicationModule module,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<LocationRequest> locationRequestProvider) {
    this.module = module;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
    this.locationRequestProvider = locationRequestProvider;
  }

  @Override
  public LocationProvider get() {
    // The client is taken before the request, and both are taken again on every call; a null
    // result from the module makes checkNotNull throw.
    return Preconditions.checkNotNull(
        module.provideLocationProvider(
            fusedLocationProviderClientProvider.get(), locationRequestProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for wiring this factory; it only stores the arguments and resolves nothing
   * yet.
   */
  public static Factory<LocationProvider> create(
      ApplicationModule module,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<LocationRequest> locationRequestProvider) {
    return new ApplicationModule_ProvideLocationProviderFactory(
        module, fusedLocationProviderClientProvider, locationRequestProvider);
  }
}
