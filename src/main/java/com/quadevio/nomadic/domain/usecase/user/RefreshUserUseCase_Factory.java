/*
 * Builds RefreshUserUseCase objects for Dagger from providers of the Quadevio user, security, EApp
 * and reservation repositories. They are stored in the order of the constructor parameters,
 * leaving out the trailing Quadevio user slot. Creating the factory resolves nothing; each get()
 * resolves the providers afresh and returns a new use case.
 */
package com.quadevio.nomadic.domain.usecase.user;

import com.quadevio.nomadic.domain.repository.ReservationRepository;
import com.quadevio.nomadic.domain.repository.SecurityRepository;
import com.beldenor.library2.domain.repository.EAppRepository;
import com.beldenor.library2.domain.repository.QuadevioUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshUserUseCase_Factory implements Factory<RefreshUserUseCase> {
  private final Provider<QuadevioUserRepository> quadevioRepositoryProvider;

  private final Provider<SecurityRepository> securityRepositoryProvider;

  private final Provider<EAppRepository> appRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  public RefreshUserUseCase_Factory(Provider<QuadevioUserRepository> quadevioRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider,
      Provider<EAppRepository> appRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider) {
    // Stored unchecked, so a null provider raises a NullPointerException only when get() reaches
    // it.
    this.quadevioRepositoryProvider = quadevioRepositoryProvider;
    this.securityRepositoryProvider = securityRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
  }

  /**
   * Calls run in argument order: Quadevio user, security, EApp, reservation, then Quadevio user
   * again.
   */
  @Override
  public RefreshUserUseCase get() {
    // quadevioRepositoryProvider.get() fills both the first and the fifth parameter, so it runs
    // twice per get(). Both slots receive the same object only if that binding is scoped.
    return new RefreshUserUseCase(quadevioRepositoryProvider.get(), securityRepositoryProvider.get(), appRepositoryProvider.get(), reservationRepositoryProvider.get(), quadevioRepositoryProvider.get());
  }

  /**
   * Static route to the constructor with the same four providers; because the provider types are
   * distinct, a reordered call fails to compile.
   */
  public static Factory<RefreshUserUseCase> create(
      Provider<QuadevioUserRepository> quadevioRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider,
      Provider<EAppRepository> appRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider) {
    return new RefreshUserUseCase_Factory(quadevioRepositoryProvider, securityRepositoryProvider, appRepositoryProvider, reservationRepositoryProvider);
  }
}
