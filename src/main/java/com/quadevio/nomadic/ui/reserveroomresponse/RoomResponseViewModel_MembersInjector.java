/*
 * Supplies an existing room-response view model with its reservation use case: injectMembers asks
 * the stored provider for one value per call and hands it to the static setter.
 */
package com.quadevio.nomadic.ui.reserveroomresponse;

import com.quadevio.nomadic.domain.usecase.reservations.MakeRoomReservationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomResponseViewModel_MembersInjector implements MembersInjector<RoomResponseViewModel> {
  private final Provider<MakeRoomReservationUseCase> roomReservationProvider;

  public RoomResponseViewModel_MembersInjector(
      Provider<MakeRoomReservationUseCase> roomReservationProvider) {
    this.roomReservationProvider = roomReservationProvider;
  }

  public static MembersInjector<RoomResponseViewModel> create(
      Provider<MakeRoomReservationUseCase> roomReservationProvider) {
    return new RoomResponseViewModel_MembersInjector(roomReservationProvider);
  }

  @Override
  public void injectMembers(RoomResponseViewModel instance) {
    injectRoomReservation(instance, roomReservationProvider.get());
  }

  /**
   * Can be called directly with a ready use case; it writes the roomReservation field as given,
   * including null, and throws NullPointerException on a null instance.
   */
  public static void injectRoomReservation(RoomResponseViewModel instance,
      MakeRoomReservationUseCase roomReservation) {
    instance.roomReservation = roomReservation;
  }
}
