/*
 * Sets the modalFactory field of an existing LoginActivity from a single Provider, following
 * Dagger's MembersInjector contract. injectMembers fetches a ModalFactory and passes it to the
 * static injectModalFactory setter.
 */
package com.quadevio.nomadic.ui.login;

import com.quadevio.nomadic.ui.util.ModalFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ModalFactory> modalFactoryProvider;

  public LoginActivity_MembersInjector(Provider<ModalFactory> modalFactoryProvider) {
    this.modalFactoryProvider = modalFactoryProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<ModalFactory> modalFactoryProvider) {
    return new LoginActivity_MembersInjector(modalFactoryProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectModalFactory(instance, modalFactoryProvider.get());
  }

  /**
   * Writes the field directly, so a null instance raises NullPointerException and the field must
   * not be private.
   */
  public static void injectModalFactory(LoginActivity instance, ModalFactory modalFactory) {
    instance.modalFactory = modalFactory;
  }
}
