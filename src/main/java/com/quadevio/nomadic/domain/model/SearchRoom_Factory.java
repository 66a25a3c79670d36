/*
 * Stateless Dagger factory: create returns one shared instance, and each get() builds a new
 * SearchRoom.
 */
package com.quadevio.nomadic.domain.model;

import dagger.internal.Factory;

public final class SearchRoom_Factory implements Factory<SearchRoom> {
  private static final SearchRoom_Factory INSTANCE = new SearchRoom_Factory();

  @Override
  public SearchRoom get() {
    return new SearchRoom();
  }

  public static Factory<SearchRoom> create() {
    return INSTANCE;
  }
}
