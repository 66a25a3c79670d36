/*
 * Provides MakeReservationCalendarUseCase objects whose only dependency is the app repository.
 * get() fetches that repository from its provider on every call and wraps it in a new use case,
 * while create() and the constructor only keep the provider.
 */
package com.quadevio.nomadic.domain.usecase.reservations;

import com.quadevio.nomadic.domain.repository.NomadicAppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeReservationCalendarUseCase_Factory implements Factory<MakeReservationCalendarUseCase> {
  private final Provider<NomadicAppRepository> nomadicAppRepositoryProvider;

  public MakeReservationCalendarUseCase_Factory(Provider<NomadicAppRepository> nomadicAppRepositoryProvider) {
    this.nomadicAppRepositoryProvider = nomadicAppRepositoryProvider;
  }

  @Override
  public MakeReservationCalendarUseCase get() {
    // There is no caching here, so two get() calls yield two distinct use case objects.
    return new MakeReservationCalendarUseCase(nomadicAppRepositoryProvider.get());
  }

  public static Factory<MakeReservationCalendarUseCase> create(
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider) {
    return new MakeReservationCalendarUseCase_Factory(nomadicAppRepositoryProvider);
  }
}
