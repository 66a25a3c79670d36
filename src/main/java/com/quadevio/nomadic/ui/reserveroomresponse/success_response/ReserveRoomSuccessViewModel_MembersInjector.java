/*
 * Gives an existing reserve-room success view model its room search use case. The provider is kept
 * from the constructor or from create, and each injectMembers call takes one value from it and
 * passes it to the static setter.
 */
package com.quadevio.nomadic.ui.reserveroomresponse.success_response;

import com.quadevio.nomadic.domain.usecase.search.SearchRoomUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReserveRoomSuccessViewModel_MembersInjector implements MembersInjector<ReserveRoomSuccessViewModel> {
  private final Provider<SearchRoomUseCase> searchRoomUseCaseProvider;

  public ReserveRoomSuccessViewModel_MembersInjector(
      Provider<SearchRoomUseCase> searchRoomUseCaseProvider) {
    this.searchRoomUseCaseProvider = searchRoomUseCaseProvider;
  }

  public static MembersInjector<ReserveRoomSuccessViewModel> create(
      Provider<SearchRoomUseCase> searchRoomUseCaseProvider) {
    return new ReserveRoomSuccessViewModel_MembersInjector(searchRoomUseCaseProvider);
  }

  @Override
  public void injectMembers(ReserveRoomSuccessViewModel instance) {
    // A provider left null at construction fails here rather than earlier.
    injectSearchRoomUseCase(instance, searchRoomUseCaseProvider.get());
  }

  public static void injectSearchRoomUseCase(ReserveRoomSuccessViewModel instance,
      SearchRoomUseCase searchRoomUseCase) {
    instance.searchRoomUseCase = searchRoomUseCase;
  }
}
