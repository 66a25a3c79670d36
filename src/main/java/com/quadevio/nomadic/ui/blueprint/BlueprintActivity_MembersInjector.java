/*
 * Fills the modalFactory field of a BlueprintActivity that already exists. Each injectMembers call
 * fetches a ModalFactory from the provider and hands it to the static setter.
 */
package com.quadevio.nomadic.ui.blueprint;

import com.quadevio.nomadic.ui.util.ModalFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlueprintActivity_MembersInjector implements MembersInjector<BlueprintActivity> {
  private final Provider<ModalFactory> modalFactoryProvider;

  public BlueprintActivity_MembersInjector(Provider<ModalFactory> modalFactoryProvider) {
    this.modalFactoryProvider = modalFactoryProvider;
  }

  public static MembersInjector<BlueprintActivity> create(
      Provider<ModalFactory> modalFactoryProvider) {
    return new BlueprintActivity_MembersInjector(modalFactoryProvider);
  }

  @Override
  public void injectMembers(BlueprintActivity instance) {
    injectModalFactory(instance, modalFactoryProvider.get());
  }

  /**
   * Plain field assignment, so the activity holds whatever object it is given, including null, and
   * must not read the field before injection runs.
   */
  public static void injectModalFactory(BlueprintActivity instance, ModalFactory modalFactory) {
    instance.modalFactory = modalFactory;
  }
}
