/*
 * Fills the searchWorkplace and searchRoom fields of an existing NomadicLocalData. The instance
 * method draws its values from the stored providers. The two static setters take values that are
 * already resolved, and NomadicLocalData_Factory also calls them after it constructs the object.
 */
package com.quadevio.nomadic.data.source.local;

import com.quadevio.nomadic.domain.model.SearchRoom;
import com.quadevio.nomadic.domain.model.SearchWorkplace;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NomadicLocalData_MembersInjector implements MembersInjector<NomadicLocalData> {
  private final Provider<SearchWorkplace> searchWorkplaceProvider;

  private final Provider<SearchRoom> searchRoomProvider;

  public NomadicLocalData_MembersInjector(Provider<SearchWorkplace> searchWorkplaceProvider,
      Provider<SearchRoom> searchRoomProvider) {
    this.searchWorkplaceProvider = searchWorkplaceProvider;
    this.searchRoomProvider = searchRoomProvider;
  }

  public static MembersInjector<NomadicLocalData> create(
      Provider<SearchWorkplace> searchWorkplaceProvider, Provider<SearchRoom> searchRoomProvider) {
    return new NomadicLocalData_MembersInjector(searchWorkplaceProvider, searchRoomProvider);
  }

  @Override
  public void injectMembers(NomadicLocalData instance) {
    injectSearchWorkplace(instance, searchWorkplaceProvider.get());
    injectSearchRoom(instance, searchRoomProvider.get());
  }

  public static void injectSearchWorkplace(NomadicLocalData instance,
      SearchWorkplace searchWorkplace) {
    // Assigning the field directly requires it to be visible from this package.
    instance.searchWorkplace = searchWorkplace;
  }

  public static void injectSearchRoom(NomadicLocalData instance, SearchRoom searchRoom) {
    instance.searchRoom = searchRoom;
  }
}
