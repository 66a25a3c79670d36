/*
 * Populates the thirteen use-case fields of an existing MainViewModel through Dagger's
 * MembersInjector contract. The constructor, or the static create factory that forwards to it,
 * keeps one Provider per dependency without calling any of them. Each injectMembers call then
 * pulls a value from every provider and passes it to a matching public static setter that writes
 * the field directly. MainViewModel's fields must therefore be visible in this package, and other
 * code may set any one dependency on its own.
 */
package com.quadevio.nomadic.ui.main;

import com.quadevio.nomadic.domain.usecase.AuthenticationUseCase;
import com.quadevio.nomadic.domain.usecase.app.FirstStartUseCase;
import com.quadevio.nomadic.domain.usecase.app.HelpUseCase;
import com.quadevio.nomadic.domain.usecase.app.PushNotificationUseCase;
import com.quadevio.nomadic.domain.usecase.country.CountryUseCase;
import com.quadevio.nomadic.domain.usecase.location.LocationUseCase;
import com.quadevio.nomadic.domain.usecase.reservations.MakeCheckInUseCase;
import com.quadevio.nomadic.domain.usecase.reservations.MyReservationsUseCase;
import com.quadevio.nomadic.domain.usecase.user.CheckLoginUseCase;
import com.quadevio.nomadic.domain.usecase.user.LogoutUseCase;
import com.quadevio.nomadic.domain.usecase.user.MyProfileUseCase;
import com.quadevio.nomadic.domain.usecase.user.RefreshUserUseCase;
import com.quadevio.nomadic.domain.usecase.user.StartAppUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  /**
   * Providers are kept rather than resolved values, so each injection reads a value anew, and the
   * binding's scope decides whether two view models share one instance.
   */
  private final Provider<RefreshUserUseCase> refreshUserUseCaseProvider;

  private final Provider<MyProfileUseCase> myProfileUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<MyReservationsUseCase> myReservationsUseCaseProvider;

  private final Provider<MakeCheckInUseCase> makeCheckInUseCaseProvider;

  private final Provider<FirstStartUseCase> firstStartUseCaseProvider;

  private final Provider<HelpUseCase> helpUseCaseProvider;

  private final Provider<PushNotificationUseCase> pushNotificationUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  private final Provider<CountryUseCase> countryUseCaseProvider;

  private final Provider<StartAppUseCase> startAppUseCaseProvider;

  private final Provider<CheckLoginUseCase> checkLoginUseCaseProvider;

  /**
   * Takes thirteen providers by position. Every parameter has a distinct Provider type, so
   * swapping two arguments fails to compile instead of misrouting a dependency.
   */
  public MainViewModel_MembersInjector(
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider,
      Provider<MyProfileUseCase> myProfileUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<MyReservationsUseCase> myReservationsUseCaseProvider,
      Provider<MakeCheckInUseCase> makeCheckInUseCaseProvider,
      Provider<FirstStartUseCase> firstStartUseCaseProvider,
      Provider<HelpUseCase> helpUseCaseProvider,
      Provider<PushNotificationUseCase> pushNotificationUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<CountryUseCase> countryUseCaseProvider,
      Provider<StartAppUseCase> startAppUseCaseProvider,
      Provider<CheckLoginUseCase> checkLoginUseCaseProvider) {
    this.refreshUserUseCaseProvider = refreshUserUseCaseProvider;
    this.myProfileUseCaseProvider = myProfileUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.myReservationsUseCaseProvider = myReservationsUseCaseProvider;
    this.makeCheckInUseCaseProvider = makeCheckInUseCaseProvider;
    this.firstStartUseCaseProvider = firstStartUseCaseProvider;
    this.helpUseCaseProvider = helpUseCaseProvider;
    this.pushNotificationUseCaseProvider = pushNotificationUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.countryUseCaseProvider = countryUseCaseProvider;
    this.startAppUseCaseProvider = startAppUseCaseProvider;
    this.checkLoginUseCaseProvider = checkLoginUseCaseProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor and returns the injector typed as
   * MembersInjector<MainViewModel>, so callers need not name this class.
   */
  public static MembersInjector<MainViewModel> create(
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider,
      Provider<MyProfileUseCase> myProfileUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<MyReservationsUseCase> myReservationsUseCaseProvider,
      Provider<MakeCheckInUseCase> makeCheckInUseCaseProvider,
      Provider<FirstStartUseCase> firstStartUseCaseProvider,
      Provider<HelpUseCase> helpUseCaseProvider,
      Provider<PushNotificationUseCase> pushNotificationUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<CountryUseCase> countryUseCaseProvider,
      Provider<StartAppUseCase> startAppUseCaseProvider,
      Provider<CheckLoginUseCase> checkLoginUseCaseProvider) {
    return new MainViewModel_MembersInjector(
        refreshUserUseCaseProvider,
        myProfileUseCaseProvider,
        logoutUseCaseProvider,
        myReservationsUseCaseProvider,
        makeCheckInUseCaseProvider,
        firstStartUseCaseProvider,
        helpUseCaseProvider,
        pushNotificationUseCaseProvider,
        authenticationUseCaseProvider,
        locationUseCaseProvider,
        countryUseCaseProvider,
        startAppUseCaseProvider,
        checkLoginUseCaseProvider);
  }

  /**
   * Resolves and assigns the dependencies in a fixed order, from refresh user through check login,
   * with each provider's get() running once per call. If one get() throws, the fields assigned
   * before it keep their new values while the remaining fields keep whatever they held.
   */
  @Override
  public void injectMembers(MainViewModel instance) {
    injectRefreshUserUseCase(instance, refreshUserUseCaseProvider.get());
    injectMyProfileUseCase(instance, myProfileUseCaseProvider.get());
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectMyReservationsUseCase(instance, myReservationsUseCaseProvider.get());
    injectMakeCheckInUseCase(instance, makeCheckInUseCaseProvider.get());
    injectFirstStartUseCase(instance, firstStartUseCaseProvider.get());
    injectHelpUseCase(instance, helpUseCaseProvider.get());
    injectPushNotificationUseCase(instance, pushNotificationUseCaseProvider.get());
    injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    injectLocationUseCase(instance, locationUseCaseProvider.get());
    injectCountryUseCase(instance, countryUseCaseProvider.get());
    injectStartAppUseCase(instance, startAppUseCaseProvider.get());
    injectCheckLoginUseCase(instance, checkLoginUseCaseProvider.get());
  }

  /**
   * Overwrites any earlier value without checking it, so calling the setter twice leaves the
   * second argument in place, and passing null clears the field.
   */
  public static void injectRefreshUserUseCase(
      MainViewModel instance, RefreshUserUseCase refreshUserUseCase) {
    instance.refreshUserUseCase = refreshUserUseCase;
  }

  public static void injectMyProfileUseCase(
      MainViewModel instance, MyProfileUseCase myProfileUseCase) {
    instance.myProfileUseCase = myProfileUseCase;
  }

  /**
   * Like the other setters, needs no injector instance, which lets tests or manual wiring set only
   * the logout dependency.
   */
  public static void injectLogoutUseCase(MainViewModel instance, LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }

  /**
   * Assigns the reservations dependency; injectMembers calls this fourth, after the logout setter
   * and before the check-in setter.
   */
  public static void injectMyReservationsUseCase(
      MainViewModel instance, MyReservationsUseCase myReservationsUseCase) {
    instance.myReservationsUseCase = myReservationsUseCase;
  }

  public static void injectMakeCheckInUseCase(
      MainViewModel instance, MakeCheckInUseCase makeCheckInUseCase) {
    instance.makeCheckInUseCase = makeCheckInUseCase;
  }

  public static void injectFirstStartUseCase(
      MainViewModel instance, FirstStartUseCase firstStartUseCase) {
    instance.firstStartUseCase = firstStartUseCase;
  }

  /**
   * Writes the help dependency; HelpViewModel also receives a HelpUseCase, but through a separate
   * injector and its own get() call.
   */
  public static void injectHelpUseCase(MainViewModel instance, HelpUseCase helpUseCase) {
    instance.helpUseCase = helpUseCase;
  }

  /**
   * Assigns the push notification dependency that comes from the eighth provider in the
   * constructor's parameter list.
   */
  public static void injectPushNotificationUseCase(
      MainViewModel instance, PushNotificationUseCase pushNotificationUseCase) {
    instance.pushNotificationUseCase = pushNotificationUseCase;
  }

  public static void injectAuthenticationUseCase(
      MainViewModel instance, AuthenticationUseCase authenticationUseCase) {
    instance.authenticationUseCase = authenticationUseCase;
  }

  public static void injectLocationUseCase(
      MainViewModel instance, LocationUseCase locationUseCase) {
    instance.locationUseCase = locationUseCase;
  }

  public static void injectCountryUseCase(
      MainViewModel instance, CountryUseCase countryUseCase) {
    instance.countryUseCase = countryUseCase;
  }

  /**
   * Writes the start-app dependency, the twelfth of thirteen in injection order.
   */
  public static void injectStartAppUseCase(
      MainViewModel instance, StartAppUseCase startAppUseCase) {
    instance.startAppUseCase = startAppUseCase;
  }

  /**
   * Assigns the last dependency in injection order, so once this returns, every one of the
   * thirteen fields has been set by the current injectMembers call.
   */
  public static void injectCheckLoginUseCase(
      MainViewModel instance, CheckLoginUseCase checkLoginUseCase) {
    instance.checkLoginUseCase = checkLoginUseCase;
  }
}
