/*
 * Produces NomadicLocalData for Dagger by calling its no-argument constructor and then filling two
 * fields through the static setters of NomadicLocalData_MembersInjector, using values taken from
 * the search workplace and search room providers.
 */
package com.quadevio.nomadic.data.source.local;

import com.quadevio.nomadic.domain.model.SearchRoom;
import com.quadevio.nomadic.domain.model.SearchWorkplace;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NomadicLocalData_Factory implements Factory<NomadicLocalData> {
  private final Provider<SearchWorkplace> searchWorkplaceProvider;

  private final Provider<SearchRoom> searchRoomProvider;

  public NomadicLocalData_Factory(Provider<SearchWorkplace> searchWorkplaceProvider,
      Provider<SearchRoom> searchRoomProvider) {
    this.searchWorkplaceProvider = searchWorkplaceProvider;
    this.searchRoomProvider = searchRoomProvider;
  }

  @Override
  public NomadicLocalData get() {
    // Construction runs first with no dependencies, and the fields stay unset until the two inject
    // calls below, so code in the constructor cannot rely on them.
    NomadicLocalData instance = newNomadicLocalData();
    NomadicLocalData_MembersInjector.injectSearchWorkplace(instance, searchWorkplaceProvider.get());
    NomadicLocalData_MembersInjector.injectSearchRoom(instance, searchRoomProvider.get());
    return instance;
  }

  public static Factory<NomadicLocalData> create(Provider<SearchWorkplace> searchWorkplaceProvider,
      Provider<SearchRoom> searchRoomProvider) {
    return new NomadicLocalData_Factory(searchWorkplaceProvider, searchRoomProvider);
  }

  /**
   * Static helper used by get; the instance it returns still has both injected fields unset.
   */
  public static NomadicLocalData newNomadicLocalData() {
    return new NomadicLocalData();
  }
}
