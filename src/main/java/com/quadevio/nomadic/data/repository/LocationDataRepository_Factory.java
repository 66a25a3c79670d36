/*
 * On each get() call, the factory wraps the current result of the stored LocationProvider provider
 * in a new LocationDataRepository. The factory holds only that provider.
 */
package com.quadevio.nomadic.data.repository;

import com.quadevio.nomadic.data.source.location.LocationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationDataRepository_Factory implements Factory<LocationDataRepository> {
  private final Provider<LocationProvider> locationProvider;

  public LocationDataRepository_Factory(Provider<LocationProvider> locationProvider) {
    this.locationProvider = locationProvider;
  }

  @Override
  public LocationDataRepository get() {
    return new LocationDataRepository(locationProvider.get());
  }

  public static Factory<LocationDataRepository> create(
      Provider<LocationProvider> locationProvider) {
    return new LocationDataRepository_Factory(locationProvider);
  }
}
