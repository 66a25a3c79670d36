/*
 * Builds a LocationFrameworkProvider for Dagger by pairing a FusedLocationProviderClient with a
 * LocationRequest. The providers are stored at construction and read only when get() runs, so both
 * dependencies are resolved anew on each request.
 */
package com.quadevio.nomadic.data.source.location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationFrameworkProvider_Factory implements Factory<LocationFrameworkProvider> {
  private final Provider<FusedLocationProviderClient> fusedLocationProvider;

  private final Provider<LocationRequest> locationRequestProvider;

  public LocationFrameworkProvider_Factory(
      Provider<FusedLocationProviderClient> fusedLocationProvider,
      Provider<LocationRequest> locationRequestProvider) {
    this.fusedLocationProvider = fusedLocationProvider;
    this.locationRequestProvider = locationRequestProvider;
  }

  @Override
  public LocationFrameworkProvider get() {
    // The argument order matches the LocationFrameworkProvider constructor, with the client first
    // and the request second, and every call returns a new instance.
    return new LocationFrameworkProvider(fusedLocationProvider.get(), locationRequestProvider.get());
  }

  public static Factory<LocationFrameworkProvider> create(
      Provider<FusedLocationProviderClient> fusedLocationProvider,
      Provider<LocationRequest> locationRequestProvider) {
    return new LocationFrameworkProvider_Factory(fusedLocationProvider, locationRequestProvider);
  }
}
