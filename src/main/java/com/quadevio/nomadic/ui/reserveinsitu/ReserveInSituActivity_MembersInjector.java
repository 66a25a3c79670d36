/*
 * Assigns a ReserveInSituActivity its modal factory field. The provider is captured at
 * construction and queried only inside injectMembers, once per call. The static injectModalFactory
 * helper does the actual assignment and can also be used on its own with a value already at hand.
 */
package com.quadevio.nomadic.ui.reserveinsitu;

import com.quadevio.nomadic.ui.util.ModalFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReserveInSituActivity_MembersInjector implements MembersInjector<ReserveInSituActivity> {
  private final Provider<ModalFactory> modalFactoryProvider;

  public ReserveInSituActivity_MembersInjector(Provider<ModalFactory> modalFactoryProvider) {
    this.modalFactoryProvider = modalFactoryProvider;
  }

  public static MembersInjector<ReserveInSituActivity> create(
      Provider<ModalFactory> modalFactoryProvider) {
    return new ReserveInSituActivity_MembersInjector(modalFactoryProvider);
  }

  @Override
  public void injectMembers(ReserveInSituActivity instance) {
    injectModalFactory(instance, modalFactoryProvider.get());
  }

  public static void injectModalFactory(
      ReserveInSituActivity instance, ModalFactory modalFactory) {
    instance.modalFactory = modalFactory;
  }
}
