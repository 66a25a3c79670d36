/*
 * Sets the datosPersonalesSing field of an existing CheckLoginUseCase. injectMembers fetches a
 * value from its provider and hands it to the static injectDatosPersonalesSing.
 * CheckLoginUseCase_Factory also calls that static method directly, with its own provider's value.
 */
package com.quadevio.nomadic.domain.usecase.user;

import com.quadevio.nomadic.data.source.remote.model.DatosPersonalesSing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckLoginUseCase_MembersInjector implements MembersInjector<CheckLoginUseCase> {
  private final Provider<DatosPersonalesSing> datosPersonalesSingProvider;

  public CheckLoginUseCase_MembersInjector(
      Provider<DatosPersonalesSing> datosPersonalesSingProvider) {
    this.datosPersonalesSingProvider = datosPersonalesSingProvider;
  }

  public static MembersInjector<CheckLoginUseCase> create(
      Provider<DatosPersonalesSing> datosPersonalesSingProvider) {
    return new CheckLoginUseCase_MembersInjector(datosPersonalesSingProvider);
  }

  @Override
  public void injectMembers(CheckLoginUseCase instance) {
    injectDatosPersonalesSing(instance, datosPersonalesSingProvider.get());
  }

  public static void injectDatosPersonalesSing(CheckLoginUseCase instance,
      DatosPersonalesSing datosPersonalesSing) {
    // This is a direct field write from another class, so the field cannot be private; it
    // overwrites whatever the instance already held.
    instance.datosPersonalesSing = datosPersonalesSing;
  }
}
