/*
 * Gives an OfficesFragment its modal factory field from a stored provider. Nothing is fetched at
 * construction. Each injectMembers call asks the provider once and routes the value through the
 * static helper, which performs the plain field write.
 */
package com.quadevio.nomadic.ui.offices;

import com.quadevio.nomadic.ui.util.ModalFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfficesFragment_MembersInjector implements MembersInjector<OfficesFragment> {
  private final Provider<ModalFactory> modalFactoryProvider;

  public OfficesFragment_MembersInjector(Provider<ModalFactory> modalFactoryProvider) {
    this.modalFactoryProvider = modalFactoryProvider;
  }

  public static MembersInjector<OfficesFragment> create(Provider<ModalFactory> modalFactoryProvider) {
    return new OfficesFragment_MembersInjector(modalFactoryProvider);
  }

  @Override
  public void injectMembers(OfficesFragment instance) {
    injectModalFactory(instance, modalFactoryProvider.get());
  }

  public static void injectModalFactory(OfficesFragment instance, ModalFactory modalFactory) {
    instance.modalFactory = modalFactory;
  }
}
