/*
 * Assembles the use case that books a reservation from a search result out of four repositories.
 * Construction only stores four providers in final fields. The repositories are fetched later in
 * get(), once per call, so each use case receives whatever instances the providers hand out at
 * that moment. Callers may reach the factory through the public constructor or through the static
 * create() method; both keep the same providers and behave alike.
 */
package com.quadevio.nomadic.domain.usecase.reservations;

import com.quadevio.nomadic.domain.repository.CountryRepository;
import com.quadevio.nomadic.domain.repository.NomadicAppRepository;
import com.quadevio.nomadic.domain.repository.OfficeRepository;
import com.quadevio.nomadic.domain.repository.ReservationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MakeReservationFromSearchingUseCase from reservation, app, office and country
 * repository providers.
 */
public final class MakeReservationFromSearchingUseCase_Factory
    implements Factory<MakeReservationFromSearchingUseCase> {
  /**
   * Each provider field is final and set once by the constructor, so the factory never replaces a
   * provider.
   */
  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<NomadicAppRepository> nomadicAppRepositoryProvider;

  private final Provider<OfficeRepository> officeRepositoryProvider;

  /**
   * The country repository provider comes last in both the constructor and the use case argument
   * list.
   */
  private final Provider<CountryRepository> countryRepositoryProvider;

  /**
   * Takes the providers in the same order in which the use case constructor takes the
   * repositories, which keeps get() a straight pass-through.
   */
  public MakeReservationFromSearchingUseCase_Factory(
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<OfficeRepository> officeRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.nomadicAppRepositoryProvider = nomadicAppRepositoryProvider;
    this.officeRepositoryProvider = officeRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public MakeReservationFromSearchingUseCase get() {
    // The argument order follows the constructor: reservation, app, office, country. Each provider is
    // called exactly once per get(), in that order.
    return new MakeReservationFromSearchingUseCase(
        reservationRepositoryProvider.get(),
        nomadicAppRepositoryProvider.get(),
        officeRepositoryProvider.get(),
        countryRepositoryProvider.get());
  }

  /**
   * Only keeps the four providers. No repository is obtained until get() runs.
   */
  public static Factory<MakeReservationFromSearchingUseCase> create(
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<OfficeRepository> officeRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new MakeReservationFromSearchingUseCase_Factory(
            reservationRepositoryProvider,
            nomadicAppRepositoryProvider,
            officeRepositoryProvider,
            countryRepositoryProvider);
  }
}
