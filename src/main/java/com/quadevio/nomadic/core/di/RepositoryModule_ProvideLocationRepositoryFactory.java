/*
 * Creates a LocationRepository on demand, passing the LocationProvider resolved from its
 * javax.inject provider into RepositoryModule.provideLocationRepository. Construction only stores
 * the module and the provider.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.data.source.location.LocationProvider;
import com.quadevio.nomadic.domain.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLocationRepositoryFactory implements Factory<LocationRepository> {
  private final RepositoryModule module;

  private final Provider<LocationProvider> locationProvider;

  public RepositoryModule_ProvideLocationRepositoryFactory(RepositoryModule module,
      Provider<LocationProvider> locationProvider) {
    this.module = module;
    this.locationProvider = locationProvider;
  }

  @Override
  public LocationRepository get() {
    // The LocationProvider is requested at call time, and each get() repeats the module call. A
    // null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideLocationRepository(locationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationRepository> create(RepositoryModule module,
      Provider<LocationProvider> locationProvider) {
    return new RepositoryModule_ProvideLocationRepositoryFactory(module, locationProvider);
  }
}
