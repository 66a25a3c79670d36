/*
 * Produces MakeRoomReservationUseCase objects in two steps. First the use case is constructed from
 * a search-room provider and a reservation repository provider, then its personal-data field is
 * assigned through the members injector. get() performs both steps, so objects it returns are
 * complete. Objects built directly with the static newMakeRoomReservationUseCase() still lack that
 * field until it is injected separately.
 */
package com.quadevio.nomadic.domain.usecase.reservations;

import com.quadevio.nomadic.data.source.remote.model.DatosPersonalesSing;
import com.quadevio.nomadic.domain.model.SearchRoom;
import com.quadevio.nomadic.domain.repository.ReservationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeRoomReservationUseCase_Factory implements Factory<MakeRoomReservationUseCase> {
  private final Provider<SearchRoom> searchRoomProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<DatosPersonalesSing> datosPersonalesSingProvider;

  public MakeRoomReservationUseCase_Factory(
      Provider<SearchRoom> searchRoomProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<DatosPersonalesSing> datosPersonalesSingProvider) {
    this.searchRoomProvider = searchRoomProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.datosPersonalesSingProvider = datosPersonalesSingProvider;
  }

  @Override
  public MakeRoomReservationUseCase get() {
    // Constructor arguments are supplied first, because the personal-data field cannot be set
    // before an instance exists.
    MakeRoomReservationUseCase instance =
        newMakeRoomReservationUseCase(searchRoomProvider.get(), reservationRepositoryProvider.get());
    // Field injection happens after construction, so the use case constructor must not rely on
    // this field being set.
    MakeRoomReservationUseCase_MembersInjector.injectDatosPersonalesSing(instance, datosPersonalesSingProvider.get());
    return instance;
  }

  public static Factory<MakeRoomReservationUseCase> create(
      Provider<SearchRoom> searchRoomProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<DatosPersonalesSing> datosPersonalesSingProvider) {
    return new MakeRoomReservationUseCase_Factory(
        searchRoomProvider, reservationRepositoryProvider, datosPersonalesSingProvider);
  }

  /**
   * Builds the use case from constructor arguments only, and the caller must inject the
   * personal-data field itself.
   */
  public static MakeRoomReservationUseCase newMakeRoomReservationUseCase(
      SearchRoom searchRoom, ReservationRepository reservationRepository) {
    return new MakeRoomReservationUseCase(searchRoom, reservationRepository);
  }
}
