/*
 * Builds TryToReserveUseCase objects for Dagger from five repository providers: Nomadic app,
 * reservation, security, EApp and Quadevio user. These are the same as in
 * TryToReserveByWorkplaceUseCase_Factory, without the workplace repository. The constructor and
 * create() only store the providers, and get() resolves all five on each call and passes them in
 * that order.
 */
package com.quadevio.nomadic.domain.usecase.search;

import com.quadevio.nomadic.domain.repository.NomadicAppRepository;
import com.quadevio.nomadic.domain.repository.ReservationRepository;
import com.quadevio.nomadic.domain.repository.SecurityRepository;
import com.beldenor.library2.domain.repository.EAppRepository;
import com.beldenor.library2.domain.repository.QuadevioUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TryToReserveUseCase_Factory implements Factory<TryToReserveUseCase> {
  private final Provider<NomadicAppRepository> nomadicAppRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<SecurityRepository> securityRepositoryProvider;

  private final Provider<EAppRepository> appRepositoryProvider;

  private final Provider<QuadevioUserRepository> quadevioRepositoryProvider;

  /**
   * No argument is checked for null, so a null provider surfaces as a NullPointerException on the
   * first get().
   */
  public TryToReserveUseCase_Factory(Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider,
      Provider<EAppRepository> appRepositoryProvider,
      Provider<QuadevioUserRepository> quadevioRepositoryProvider) {
    this.nomadicAppRepositoryProvider = nomadicAppRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.securityRepositoryProvider = securityRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.quadevioRepositoryProvider = quadevioRepositoryProvider;
  }

  @Override
  public TryToReserveUseCase get() {
    // Every call creates a new use case and makes five fresh provider calls, left to right;
    // whether use cases share repositories depends only on how each binding is scoped.
    return new TryToReserveUseCase(nomadicAppRepositoryProvider.get(), reservationRepositoryProvider.get(), securityRepositoryProvider.get(), appRepositoryProvider.get(), quadevioRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same five providers in the same order.
   */
  public static Factory<TryToReserveUseCase> create(
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider,
      Provider<EAppRepository> appRepositoryProvider,
      Provider<QuadevioUserRepository> quadevioRepositoryProvider) {
    return new TryToReserveUseCase_Factory(nomadicAppRepositoryProvider, reservationRepositoryProvider, securityRepositoryProvider, appRepositoryProvider, quadevioRepositoryProvider);
  }
}
