/*
 * Creates ModalFactory with its no-argument constructor; create() hands out one shared factory
 * instance, but each get() still returns a new ModalFactory.
 */
package com.quadevio.nomadic.ui.util;

import dagger.internal.Factory;

public final class ModalFactory_Factory implements Factory<ModalFactory> {
  private static final ModalFactory_Factory INSTANCE = new ModalFactory_Factory();

  @Override
  public ModalFactory get() {
    return new ModalFactory();
  }

  public static Factory<ModalFactory> create() {
    return INSTANCE;
  }
}
