/*
 * Sets the datosPersonalesSing field of an existing StartAppUseCase, either from a provider
 * through injectMembers or directly through the static helper that StartAppUseCase_Factory also
 * calls.
 */
package com.quadevio.nomadic.domain.usecase.user;

import com.quadevio.nomadic.data.source.remote.model.DatosPersonalesSing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartAppUseCase_MembersInjector implements MembersInjector<StartAppUseCase> {
  private final Provider<DatosPersonalesSing> datosPersonalesSingProvider;

  public StartAppUseCase_MembersInjector(
      Provider<DatosPersonalesSing> datosPersonalesSingProvider) {
    this.datosPersonalesSingProvider = datosPersonalesSingProvider;
  }

  public static MembersInjector<StartAppUseCase> create(
      Provider<DatosPersonalesSing> datosPersonalesSingProvider) {
    return new StartAppUseCase_MembersInjector(datosPersonalesSingProvider);
  }

  @Override
  public void injectMembers(StartAppUseCase instance) {
    injectDatosPersonalesSing(instance, datosPersonalesSingProvider.get());
  }

  /**
   * Writes the field directly, so the field cannot be private. A second call overwrites the
   * earlier value.
   */
  public static void injectDatosPersonalesSing(StartAppUseCase instance,
      DatosPersonalesSing datosPersonalesSing) {
    instance.datosPersonalesSing = datosPersonalesSing;
  }
}
