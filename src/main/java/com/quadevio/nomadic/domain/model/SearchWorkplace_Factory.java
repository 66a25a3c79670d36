/*
 * Stateless Dagger factory: create hands out one shared instance, while each get() call builds a
 * separate SearchWorkplace.
 */
package com.quadevio.nomadic.domain.model;

import dagger.internal.Factory;

public final class SearchWorkplace_Factory implements Factory<SearchWorkplace> {
  private static final SearchWorkplace_Factory INSTANCE = new SearchWorkplace_Factory();

  @Override
  public SearchWorkplace get() {
    return new SearchWorkplace();
  }

  public static Factory<SearchWorkplace> create() {
    return INSTANCE;
  }
}
