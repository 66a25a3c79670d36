/*
 * Builds LocationUseCase instances on demand for a Dagger object graph. The factory holds two
 * providers, one for the location repository and one for the app repository, and calls them only
 * inside get(). Each get() asks both providers again and passes their results to the constructor
 * in that order.
 */
package com.quadevio.nomadic.domain.usecase.location;

import com.quadevio.nomadic.domain.repository.LocationRepository;
import com.quadevio.nomadic.domain.repository.NomadicAppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationUseCase_Factory implements Factory<LocationUseCase> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<NomadicAppRepository> nomadicAppRepositoryProvider;

  public LocationUseCase_Factory(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.nomadicAppRepositoryProvider = nomadicAppRepositoryProvider;
  }

  /**
   * Returns a new LocationUseCase on every call, and the factory keeps no instance between calls.
   */
  @Override
  public LocationUseCase get() {
    return new LocationUseCase(
        locationRepositoryProvider.get(), nomadicAppRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It returns the factory typed as the Factory
   * interface, so callers depend only on that interface.
   */
  public static Factory<LocationUseCase> create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider) {
    return new LocationUseCase_Factory(locationRepositoryProvider, nomadicAppRepositoryProvider);
  }
}
