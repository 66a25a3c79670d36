/*
 * Injects the modal factory into a QRVisorFragment. The provider given to the constructor or
 * create is kept unused until injectMembers. That method calls it once per injection and passes
 * the result to the static helper that assigns the field.
 */
package com.quadevio.nomadic.ui.qrvisor;

import com.quadevio.nomadic.ui.util.ModalFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRVisorFragment_MembersInjector implements MembersInjector<QRVisorFragment> {
  private final Provider<ModalFactory> modalFactoryProvider;

  public QRVisorFragment_MembersInjector(Provider<ModalFactory> modalFactoryProvider) {
    this.modalFactoryProvider = modalFactoryProvider;
  }

  public static MembersInjector<QRVisorFragment> create(Provider<ModalFactory> modalFactoryProvider) {
    return new QRVisorFragment_MembersInjector(modalFactoryProvider);
  }

  @Override
  public void injectMembers(QRVisorFragment instance) {
    injectModalFactory(instance, modalFactoryProvider.get());
  }

  public static void injectModalFactory(QRVisorFragment instance, ModalFactory modalFactory) {
    instance.modalFactory = modalFactory;
  }
}
