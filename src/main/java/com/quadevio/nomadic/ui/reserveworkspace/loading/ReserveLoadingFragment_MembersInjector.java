/*
 * Sets the fragment's modalFactory field from a provider. injectMembers does the lookup and hands
 * the result to the static setter, which is public so it can also be called with any ModalFactory
 * without a provider.
 */
package com.quadevio.nomadic.ui.reserveworkspace.loading;

import com.quadevio.nomadic.ui.util.ModalFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReserveLoadingFragment_MembersInjector implements MembersInjector<ReserveLoadingFragment> {
  private final Provider<ModalFactory> modalFactoryProvider;

  public ReserveLoadingFragment_MembersInjector(Provider<ModalFactory> modalFactoryProvider) {
    this.modalFactoryProvider = modalFactoryProvider;
  }

  public static MembersInjector<ReserveLoadingFragment> create(
      Provider<ModalFactory> modalFactoryProvider) {
    return new ReserveLoadingFragment_MembersInjector(modalFactoryProvider);
  }

  @Override
  public void injectMembers(ReserveLoadingFragment instance) {
    // Calls get() anew on every injection, so each fragment receives whatever the provider returns
    // at that moment.
    injectModalFactory(instance, modalFactoryProvider.get());
  }

  public static void injectModalFactory(ReserveLoadingFragment instance,
      ModalFactory modalFactory) {
    instance.modalFactory = modalFactory;
  }
}
