/*
 * Builds CheckLasVersionUseCase objects from four providers, fetching each dependency every time
 * get() runs rather than caching anything. The static create method and the public constructor
 * only store the providers, so a provider that fails does so only when get() asks it. A single
 * EAppRepository provider serves two constructor slots.
 */
package com.quadevio.nomadic.domain.usecase.app;

import com.quadevio.nomadic.domain.repository.ReservationRepository;
import com.quadevio.nomadic.domain.repository.SecurityRepository;
import com.beldenor.library2.domain.repository.EAppRepository;
import com.beldenor.library2.domain.repository.QuadevioUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckLasVersionUseCase_Factory implements Factory<CheckLasVersionUseCase> {
  /**
   * Supplies both the first and the third constructor argument of CheckLasVersionUseCase, so each
   * get() calls this provider twice.
   */
  private final Provider<EAppRepository> appRepositoryAndRepositoryProvider;

  private final Provider<SecurityRepository> securityRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<QuadevioUserRepository> quadevioRepositoryProvider;

  public CheckLasVersionUseCase_Factory(
      Provider<EAppRepository> appRepositoryAndRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<QuadevioUserRepository> quadevioRepositoryProvider) {
    this.appRepositoryAndRepositoryProvider = appRepositoryAndRepositoryProvider;
    this.securityRepositoryProvider = securityRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.quadevioRepositoryProvider = quadevioRepositoryProvider;
  }

  @Override
  public CheckLasVersionUseCase get() {
    // Argument order must match the CheckLasVersionUseCase constructor: EAppRepository,
    // SecurityRepository, EAppRepository again, ReservationRepository, QuadevioUserRepository.
    // Whether the two EAppRepository values are the same object depends on how that provider is
    // bound.
    return new CheckLasVersionUseCase(
        appRepositoryAndRepositoryProvider.get(),
        securityRepositoryProvider.get(),
        appRepositoryAndRepositoryProvider.get(),
        reservationRepositoryProvider.get(),
        quadevioRepositoryProvider.get());
  }

  public static Factory<CheckLasVersionUseCase> create(
      Provider<EAppRepository> appRepositoryAndRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<QuadevioUserRepository> quadevioRepositoryProvider) {
    return new CheckLasVersionUseCase_Factory(
        appRepositoryAndRepositoryProvider,
        securityRepositoryProvider,
        reservationRepositoryProvider,
        quadevioRepositoryProvider);
  }
}
