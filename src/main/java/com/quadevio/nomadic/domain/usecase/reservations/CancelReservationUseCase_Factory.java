/*
 * Produces CancelReservationUseCase objects from four repository providers: reservation, security,
 * an app repository and a user repository, the last two coming from a separate library package.
 * The constructor and create() only store the providers. get() queries each one once, in field
 * order, and passes the four results by position to the use case constructor, so the order here
 * must match that constructor's parameter order.
 */
package com.quadevio.nomadic.domain.usecase.reservations;

import com.quadevio.nomadic.domain.repository.ReservationRepository;
import com.quadevio.nomadic.domain.repository.SecurityRepository;
import com.beldenor.library2.domain.repository.EAppRepository;
import com.beldenor.library2.domain.repository.QuadevioUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelReservationUseCase_Factory
    implements Factory<CancelReservationUseCase> {
  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<SecurityRepository> securityRepositoryProvider;

  /**
   * Supplies the app repository from the library package, which is passed third to the use case.
   */
  private final Provider<EAppRepository> appRepositoryProvider;

  private final Provider<QuadevioUserRepository> quadevioRepositoryProvider;

  public CancelReservationUseCase_Factory(
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider,
      Provider<EAppRepository> appRepositoryProvider,
      Provider<QuadevioUserRepository> quadevioRepositoryProvider) {
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.securityRepositoryProvider = securityRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.quadevioRepositoryProvider = quadevioRepositoryProvider;
  }

  @Override
  public CancelReservationUseCase get() {
    // Builds a new use case on each call; if any provider throws, no use case is returned and the
    // exception reaches the caller.
    return new CancelReservationUseCase(
        reservationRepositoryProvider.get(),
        securityRepositoryProvider.get(),
        appRepositoryProvider.get(),
        quadevioRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns the Factory interface; none of the
   * providers is called here.
   */
  public static Factory<CancelReservationUseCase> create(
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider,
      Provider<EAppRepository> appRepositoryProvider,
      Provider<QuadevioUserRepository> quadevioRepositoryProvider) {
    return new CancelReservationUseCase_Factory(
            reservationRepositoryProvider,
            securityRepositoryProvider,
            appRepositoryProvider,
            quadevioRepositoryProvider);
  }
}
