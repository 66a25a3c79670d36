/*
 * Assembles PushNotificationUseCase objects from three providers for EAppRepository,
 * NomadicAppRepository and ReservationRepository. The providers are stored by the constructor or
 * create and only queried inside get(), which builds a new use case on every call.
 */
package com.quadevio.nomadic.domain.usecase.app;

import com.quadevio.nomadic.domain.repository.NomadicAppRepository;
import com.quadevio.nomadic.domain.repository.ReservationRepository;
import com.beldenor.library2.domain.repository.EAppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationUseCase_Factory implements Factory<PushNotificationUseCase> {
  private final Provider<EAppRepository> appRepositoryProvider;

  private final Provider<NomadicAppRepository> nomadicAppRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  public PushNotificationUseCase_Factory(
      Provider<EAppRepository> appRepositoryProvider,
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.nomadicAppRepositoryProvider = nomadicAppRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
  }

  @Override
  public PushNotificationUseCase get() {
    // Arguments are requested in the order the constructor declares them: app repository first,
    // then the Nomadic app repository, then reservations. A null provider would throw here, not
    // when the factory was built.
    return new PushNotificationUseCase(
        appRepositoryProvider.get(),
        nomadicAppRepositoryProvider.get(),
        reservationRepositoryProvider.get());
  }

  public static Factory<PushNotificationUseCase> create(
      Provider<EAppRepository> appRepositoryProvider,
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider) {
    return new PushNotificationUseCase_Factory(
        appRepositoryProvider, nomadicAppRepositoryProvider, reservationRepositoryProvider);
  }
}
