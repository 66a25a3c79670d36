/*
 * Supplies a MyReservationsFragment with its modal factory. The provider passed in at construction
 * is stored and only called when injectMembers runs. injectMembers hands the obtained value to the
 * static injectModalFactory helper, which does the direct field assignment and can also be called
 * alone with a ready value.
 */
package com.quadevio.nomadic.ui.myreservations;

import com.quadevio.nomadic.ui.util.ModalFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyReservationsFragment_MembersInjector implements MembersInjector<MyReservationsFragment> {
  private final Provider<ModalFactory> modalFactoryProvider;

  public MyReservationsFragment_MembersInjector(Provider<ModalFactory> modalFactoryProvider) {
    this.modalFactoryProvider = modalFactoryProvider;
  }

  public static MembersInjector<MyReservationsFragment> create(
      Provider<ModalFactory> modalFactoryProvider) {
    return new MyReservationsFragment_MembersInjector(modalFactoryProvider);
  }

  @Override
  public void injectMembers(MyReservationsFragment instance) {
    injectModalFactory(instance, modalFactoryProvider.get());
  }

  public static void injectModalFactory(
      MyReservationsFragment instance, ModalFactory modalFactory) {
    instance.modalFactory = modalFactory;
  }
}
