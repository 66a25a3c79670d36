/*
 * Fills the personal-data field of an existing MakeRoomReservationUseCase. injectMembers() takes a
 * value from the stored provider and hands it to the static injectDatosPersonalesSing(), which
 * writes the field directly. The room reservation factory calls that static method itself after
 * constructing an instance.
 */
package com.quadevio.nomadic.domain.usecase.reservations;

import com.quadevio.nomadic.data.source.remote.model.DatosPersonalesSing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeRoomReservationUseCase_MembersInjector
    implements MembersInjector<MakeRoomReservationUseCase> {
  private final Provider<DatosPersonalesSing> datosPersonalesSingProvider;

  public MakeRoomReservationUseCase_MembersInjector(
      Provider<DatosPersonalesSing> datosPersonalesSingProvider) {
    this.datosPersonalesSingProvider = datosPersonalesSingProvider;
  }

  public static MembersInjector<MakeRoomReservationUseCase> create(
      Provider<DatosPersonalesSing> datosPersonalesSingProvider) {
    return new MakeRoomReservationUseCase_MembersInjector(datosPersonalesSingProvider);
  }

  @Override
  public void injectMembers(MakeRoomReservationUseCase instance) {
    injectDatosPersonalesSing(instance, datosPersonalesSingProvider.get());
  }

  /**
   * Assigns the field directly with whatever value is given, replacing any value already present.
   */
  public static void injectDatosPersonalesSing(
      MakeRoomReservationUseCase instance, DatosPersonalesSing datosPersonalesSing) {
    instance.datosPersonalesSing = datosPersonalesSing;
  }
}
