/*
 * Supplies the LocationRequest used by the location binding, delegating to
 * ApplicationModule.provideLocationRequest with no further inputs.
 */
package com.quadevio.nomadic.core.di;

import com.google.android.gms.location.LocationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLocationRequestFactory
    implements Factory<LocationRequest> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLocationRequestFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LocationRequest get() {
    // A null request from the module is rejected here with an exception, not passed on.
    return Preconditions.checkNotNull(
        module.provideLocationRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationRequest> create(ApplicationModule module) {
    return new ApplicationModule_ProvideLocationRequestFactory(module);
  }
}
