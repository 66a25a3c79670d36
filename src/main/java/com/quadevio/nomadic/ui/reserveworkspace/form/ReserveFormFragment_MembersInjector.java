/*
 * Sets the modal factory field of an existing reserve-workspace form fragment. Each injectMembers
 * call takes a value from the stored provider and passes it to a static setter that callers may
 * also use directly.
 */
package com.quadevio.nomadic.ui.reserveworkspace.form;

import com.quadevio.nomadic.ui.util.ModalFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReserveFormFragment_MembersInjector implements MembersInjector<ReserveFormFragment> {
  private final Provider<ModalFactory> modalFactoryProvider;

  public ReserveFormFragment_MembersInjector(Provider<ModalFactory> modalFactoryProvider) {
    this.modalFactoryProvider = modalFactoryProvider;
  }

  public static MembersInjector<ReserveFormFragment> create(
      Provider<ModalFactory> modalFactoryProvider) {
    return new ReserveFormFragment_MembersInjector(modalFactoryProvider);
  }

  @Override
  public void injectMembers(ReserveFormFragment instance) {
    injectModalFactory(instance, modalFactoryProvider.get());
  }

  public static void injectModalFactory(ReserveFormFragment instance, ModalFactory modalFactory) {
    // A plain field write, so null is stored as is.
    instance.modalFactory = modalFactory;
  }
}
