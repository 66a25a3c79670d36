/*
 * Sets the modal factory field of an existing reserve-room form fragment: injectMembers takes one
 * value from the stored provider on each call and hands it to the static setter, which a caller
 * can also use directly with a ready value.
 */
package com.quadevio.nomadic.ui.reserveroom;

import com.quadevio.nomadic.ui.util.ModalFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReserveRoomFormFragment_MembersInjector implements MembersInjector<ReserveRoomFormFragment> {
  private final Provider<ModalFactory> modalFactoryProvider;

  public ReserveRoomFormFragment_MembersInjector(Provider<ModalFactory> modalFactoryProvider) {
    this.modalFactoryProvider = modalFactoryProvider;
  }

  public static MembersInjector<ReserveRoomFormFragment> create(
      Provider<ModalFactory> modalFactoryProvider) {
    return new ReserveRoomFormFragment_MembersInjector(modalFactoryProvider);
  }

  @Override
  public void injectMembers(ReserveRoomFormFragment instance) {
    injectModalFactory(instance, modalFactoryProvider.get());
  }

  public static void injectModalFactory(ReserveRoomFormFragment instance,
      ModalFactory modalFactory) {
    // A plain field write with no null check, so a null value is stored as is and a null instance
    // throws NullPointerException.
    instance.modalFactory = modalFactory;
  }
}
