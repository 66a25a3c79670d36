/*
 * Builds SearchRoomUseCase objects for Dagger from two providers, a search-room model and a room
 * repository. It asks each for a value every time get() runs and passes them to the constructor in
 * that order.
 */
package com.quadevio.nomadic.domain.usecase.search;

import com.quadevio.nomadic.domain.model.SearchRoom;
import com.quadevio.nomadic.domain.repository.RoomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRoomUseCase_Factory implements Factory<SearchRoomUseCase> {
  private final Provider<SearchRoom> searchRoomProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  public SearchRoomUseCase_Factory(Provider<SearchRoom> searchRoomProvider,
      Provider<RoomRepository> roomRepositoryProvider) {
    this.searchRoomProvider = searchRoomProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public SearchRoomUseCase get() {
    // searchRoomProvider.get() runs before roomRepositoryProvider.get() because Java evaluates
    // arguments left to right; if either throws, no use case is built.
    return new SearchRoomUseCase(searchRoomProvider.get(), roomRepositoryProvider.get());
  }

  public static Factory<SearchRoomUseCase> create(Provider<SearchRoom> searchRoomProvider,
      Provider<RoomRepository> roomRepositoryProvider) {
    return new SearchRoomUseCase_Factory(searchRoomProvider, roomRepositoryProvider);
  }
}
