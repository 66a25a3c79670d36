/*
 * Builds a CountryRoomsUseCase for Dagger in two stages. First, constructor injection supplies
 * three repositories. Then CountryRoomsUseCase_MembersInjector sets a SearchWorkplace and a
 * DatosPersonalesSing as fields. Each of the five providers is asked once per get().
 * newCountryRoomsUseCase offers the constructor stage alone.
 */
package com.quadevio.nomadic.domain.usecase.CountryRooms;

import com.quadevio.nomadic.data.source.remote.model.DatosPersonalesSing;
import com.quadevio.nomadic.domain.model.SearchWorkplace;
import com.quadevio.nomadic.domain.repository.CountryRoomsRepository;
import com.quadevio.nomadic.domain.repository.NomadicAppRepository;
import com.quadevio.nomadic.domain.repository.WorkplaceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryRoomsUseCase_Factory implements Factory<CountryRoomsUseCase> {
  private final Provider<NomadicAppRepository> nomadicAppRepositoryProvider;

  private final Provider<CountryRoomsRepository> countryRoomsRepositoryProvider;

  private final Provider<WorkplaceRepository> workplaceRepositoryProvider;

  /**
   * Used only for field injection after construction, not passed to the constructor.
   */
  private final Provider<SearchWorkplace> searchWorkplaceProvider;

  private final Provider<DatosPersonalesSing> datosPersonalesSingProvider;

  public CountryRoomsUseCase_Factory(
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<CountryRoomsRepository> countryRoomsRepositoryProvider,
      Provider<WorkplaceRepository> workplaceRepositoryProvider,
      Provider<SearchWorkplace> searchWorkplaceProvider,
      Provider<DatosPersonalesSing> datosPersonalesSingProvider) {
    this.nomadicAppRepositoryProvider = nomadicAppRepositoryProvider;
    this.countryRoomsRepositoryProvider = countryRoomsRepositoryProvider;
    this.workplaceRepositoryProvider = workplaceRepositoryProvider;
    this.searchWorkplaceProvider = searchWorkplaceProvider;
    this.datosPersonalesSingProvider = datosPersonalesSingProvider;
  }

  @Override
  public CountryRoomsUseCase get() {
    // The constructor takes only the three repositories; the other two dependencies are not
    // constructor parameters and are filled in below.
    CountryRoomsUseCase instance =
        new CountryRoomsUseCase(
            nomadicAppRepositoryProvider.get(),
            countryRoomsRepositoryProvider.get(),
            workplaceRepositoryProvider.get());
    // Field injection happens after the constructor returns, so the constructor sees these fields
    // unset. Both fields are set before the instance is returned.
    CountryRoomsUseCase_MembersInjector.injectSearchWorkplace(
        instance, searchWorkplaceProvider.get());
    CountryRoomsUseCase_MembersInjector.injectDatosPersonalesSing(
        instance, datosPersonalesSingProvider.get());
    return instance;
  }

  public static Factory<CountryRoomsUseCase> create(
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<CountryRoomsRepository> countryRoomsRepositoryProvider,
      Provider<WorkplaceRepository> workplaceRepositoryProvider,
      Provider<SearchWorkplace> searchWorkplaceProvider,
      Provider<DatosPersonalesSing> datosPersonalesSingProvider) {
    return new CountryRoomsUseCase_Factory(
        nomadicAppRepositoryProvider,
        countryRoomsRepositoryProvider,
        workplaceRepositoryProvider,
        searchWorkplaceProvider,
        datosPersonalesSingProvider);
  }

  /**
   * Builds the use case without field injection, so searchWorkplace and datosPersonalesSing stay
   * as the constructor leaves them until a caller injects them, for example through the members
   * injector.
   */
  public static CountryRoomsUseCase newCountryRoomsUseCase(
      NomadicAppRepository nomadicAppRepository,
      CountryRoomsRepository countryRoomsRepository,
      WorkplaceRepository workplaceRepository) {
    return new CountryRoomsUseCase(
        nomadicAppRepository, countryRoomsRepository, workplaceRepository);
  }
}
