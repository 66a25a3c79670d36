/*
 * Sets the modalFactory field of an existing MainActivity under Dagger's MembersInjector contract,
 * using one Provider that is read again each time injectMembers runs.
 */
package com.quadevio.nomadic.ui.main;

import com.quadevio.nomadic.ui.util.ModalFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ModalFactory> modalFactoryProvider;

  public MainActivity_MembersInjector(Provider<ModalFactory> modalFactoryProvider) {
    this.modalFactoryProvider = modalFactoryProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<ModalFactory> modalFactoryProvider) {
    return new MainActivity_MembersInjector(modalFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectModalFactory(instance, modalFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field needs at least package visibility and a null instance
   * throws NullPointerException.
   */
  public static void injectModalFactory(MainActivity instance, ModalFactory modalFactory) {
    instance.modalFactory = modalFactory;
  }
}
