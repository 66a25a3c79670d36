/*
 * Builds MyProfileUseCase objects for Dagger from providers of the Quadevio user, EApp,
 * reservation and security repositories. Nothing is resolved when the factory is made; each get()
 * fetches fresh values and builds a new use case. The constructor's argument order (Quadevio user,
 * EApp, Quadevio user, reservation, security) differs from the order in which the providers are
 * stored.
 */
package com.quadevio.nomadic.domain.usecase.user;

import com.quadevio.nomadic.domain.repository.ReservationRepository;
import com.quadevio.nomadic.domain.repository.SecurityRepository;
import com.beldenor.library2.domain.repository.EAppRepository;
import com.beldenor.library2.domain.repository.QuadevioUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProfileUseCase_Factory implements Factory<MyProfileUseCase> {
  private final Provider<QuadevioUserRepository> quadevioRepositoryProvider;

  private final Provider<EAppRepository> appRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<SecurityRepository> securityRepositoryProvider;

  /**
   * Four providers cover a five-parameter constructor, because the Quadevio user repository fills
   * two slots.
   */
  public MyProfileUseCase_Factory(Provider<QuadevioUserRepository> quadevioRepositoryProvider,
      Provider<EAppRepository> appRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider) {
    // A null provider is stored as given and fails only when get() first calls it.
    this.quadevioRepositoryProvider = quadevioRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  /**
   * Calls run left to right, so the second Quadevio user request happens after the EApp one and
   * before reservation and security.
   */
  @Override
  public MyProfileUseCase get() {
    // quadevioRepositoryProvider is called twice, filling the first and third constructor
    // parameters. Whether both receive the same object depends on how that binding is scoped.
    return new MyProfileUseCase(quadevioRepositoryProvider.get(), appRepositoryProvider.get(), quadevioRepositoryProvider.get(), reservationRepositoryProvider.get(), securityRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same four providers in the same order.
   */
  public static Factory<MyProfileUseCase> create(
      Provider<QuadevioUserRepository> quadevioRepositoryProvider,
      Provider<EAppRepository> appRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider) {
    return new MyProfileUseCase_Factory(quadevioRepositoryProvider, appRepositoryProvider, reservationRepositoryProvider, securityRepositoryProvider);
  }
}
