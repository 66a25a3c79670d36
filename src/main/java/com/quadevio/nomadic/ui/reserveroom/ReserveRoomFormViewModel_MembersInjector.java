/*
 * Fills six use-case fields of an existing reserve-room form view model. The providers are
 * captured once, through the constructor or through the static create factory. Each injectMembers
 * call asks every provider for a value and passes it to the matching static setter, one field per
 * setter. The setters are public and static, so a caller with ready values can set single fields
 * without providers.
 */
package com.quadevio.nomadic.ui.reserveroom;

import com.quadevio.nomadic.domain.usecase.CountryRooms.CountryRoomsUseCase;
import com.quadevio.nomadic.domain.usecase.country.CountryUseCase;
import com.quadevio.nomadic.domain.usecase.location.LocationUseCase;
import com.quadevio.nomadic.domain.usecase.roombuilding.RoomBuildingUseCase;
import com.quadevio.nomadic.domain.usecase.search.SearchRoomUseCase;
import com.quadevio.nomadic.domain.usecase.search.TryToReserveRoomUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReserveRoomFormViewModel_MembersInjector implements MembersInjector<ReserveRoomFormViewModel> {
  private final Provider<CountryUseCase> countryUseCaseProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  private final Provider<SearchRoomUseCase> searchRoomUseCaseProvider;

  private final Provider<RoomBuildingUseCase> roomBuildingUseCaseProvider;

  private final Provider<TryToReserveRoomUseCase> tryToReserveRoomUseCaseProvider;

  private final Provider<CountryRoomsUseCase> countryRoomsUseCaseProvider;

  /**
   * Stores the providers without checking them, and no provider is called here; a null provider
   * only fails later, when injectMembers calls get on it.
   */
  public ReserveRoomFormViewModel_MembersInjector(
      Provider<CountryUseCase> countryUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<SearchRoomUseCase> searchRoomUseCaseProvider,
      Provider<RoomBuildingUseCase> roomBuildingUseCaseProvider,
      Provider<TryToReserveRoomUseCase> tryToReserveRoomUseCaseProvider,
      Provider<CountryRoomsUseCase> countryRoomsUseCaseProvider) {
    this.countryUseCaseProvider = countryUseCaseProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.searchRoomUseCaseProvider = searchRoomUseCaseProvider;
    this.roomBuildingUseCaseProvider = roomBuildingUseCaseProvider;
    this.tryToReserveRoomUseCaseProvider = tryToReserveRoomUseCaseProvider;
    this.countryRoomsUseCaseProvider = countryRoomsUseCaseProvider;
  }

  /**
   * Has the same effect as the constructor, but returns the interface type so callers depend only
   * on MembersInjector.
   */
  public static MembersInjector<ReserveRoomFormViewModel> create(
      Provider<CountryUseCase> countryUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<SearchRoomUseCase> searchRoomUseCaseProvider,
      Provider<RoomBuildingUseCase> roomBuildingUseCaseProvider,
      Provider<TryToReserveRoomUseCase> tryToReserveRoomUseCaseProvider,
      Provider<CountryRoomsUseCase> countryRoomsUseCaseProvider) {
    return new ReserveRoomFormViewModel_MembersInjector(countryUseCaseProvider, locationUseCaseProvider, searchRoomUseCaseProvider, roomBuildingUseCaseProvider, tryToReserveRoomUseCaseProvider, countryRoomsUseCaseProvider);
  }

  /**
   * Fields are assigned in a fixed order, from country first to country rooms last. If any
   * provider's get throws, the fields set before it keep their new values and the later ones stay
   * as they were, which leaves the view model partly filled.
   */
  @Override
  public void injectMembers(ReserveRoomFormViewModel instance) {
    // The provider is asked before the instance is touched, so with a null instance this first get
    // still runs before the NullPointerException is thrown.
    injectCountryUseCase(instance, countryUseCaseProvider.get());
    injectLocationUseCase(instance, locationUseCaseProvider.get());
    injectSearchRoomUseCase(instance, searchRoomUseCaseProvider.get());
    injectRoomBuildingUseCase(instance, roomBuildingUseCaseProvider.get());
    injectTryToReserveRoomUseCase(instance, tryToReserveRoomUseCaseProvider.get());
    injectCountryRoomsUseCase(instance, countryRoomsUseCaseProvider.get());
  }

  public static void injectCountryUseCase(ReserveRoomFormViewModel instance,
      CountryUseCase countryUseCase) {
    instance.countryUseCase = countryUseCase;
  }

  public static void injectLocationUseCase(ReserveRoomFormViewModel instance,
      LocationUseCase locationUseCase) {
    instance.locationUseCase = locationUseCase;
  }

  public static void injectSearchRoomUseCase(ReserveRoomFormViewModel instance,
      SearchRoomUseCase searchRoomUseCase) {
    instance.searchRoomUseCase = searchRoomUseCase;
  }

  public static void injectRoomBuildingUseCase(ReserveRoomFormViewModel instance,
      RoomBuildingUseCase roomBuildingUseCase) {
    instance.roomBuildingUseCase = roomBuildingUseCase;
  }

  public static void injectTryToReserveRoomUseCase(ReserveRoomFormViewModel instance,
      TryToReserveRoomUseCase tryToReserveRoomUseCase) {
    instance.tryToReserveRoomUseCase = tryToReserveRoomUseCase;
  }

  /**
   * Like the other setters, this is a plain field write with no null check, and passing null
   * leaves the field null.
   */
  public static void injectCountryRoomsUseCase(ReserveRoomFormViewModel instance,
      CountryRoomsUseCase countryRoomsUseCase) {
    instance.countryRoomsUseCase = countryRoomsUseCase;
  }
}
