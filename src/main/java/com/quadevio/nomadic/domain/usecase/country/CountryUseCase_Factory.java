/*
 * Builds CountryUseCase objects in two stages: three repositories go through the constructor via
 * newCountryUseCase, then SearchWorkplace and DatosPersonalesSing are set as fields through
 * CountryUseCase_MembersInjector. Because those fields are written after the constructor returns,
 * code in the CountryUseCase constructor cannot rely on them being injected. All five providers
 * are stored at construction and queried only in get().
 */
package com.quadevio.nomadic.domain.usecase.country;

import com.quadevio.nomadic.data.source.remote.model.DatosPersonalesSing;
import com.quadevio.nomadic.domain.model.SearchWorkplace;
import com.quadevio.nomadic.domain.repository.CountryRepository;
import com.quadevio.nomadic.domain.repository.NomadicAppRepository;
import com.quadevio.nomadic.domain.repository.WorkplaceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryUseCase_Factory implements Factory<CountryUseCase> {
  private final Provider<NomadicAppRepository> nomadicAppRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<WorkplaceRepository> workplaceRepositoryProvider;

  /**
   * Used for field injection rather than as a constructor argument, together with the provider
   * below.
   */
  private final Provider<SearchWorkplace> searchWorkplaceProvider;

  private final Provider<DatosPersonalesSing> datosPersonalesSingProvider;

  public CountryUseCase_Factory(
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<WorkplaceRepository> workplaceRepositoryProvider,
      Provider<SearchWorkplace> searchWorkplaceProvider,
      Provider<DatosPersonalesSing> datosPersonalesSingProvider) {
    this.nomadicAppRepositoryProvider = nomadicAppRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.workplaceRepositoryProvider = workplaceRepositoryProvider;
    this.searchWorkplaceProvider = searchWorkplaceProvider;
    this.datosPersonalesSingProvider = datosPersonalesSingProvider;
  }

  @Override
  public CountryUseCase get() {
    // The instance must exist before its fields can be assigned, so the constructor step comes
    // first. If a provider fails during the later steps, the partly built object is discarded
    // instead of returned.
    CountryUseCase instance =
        newCountryUseCase(
            nomadicAppRepositoryProvider.get(),
            countryRepositoryProvider.get(),
            workplaceRepositoryProvider.get());
    // Calls the static setters directly instead of a MembersInjector instance, so no injector
    // object is created per use case; searchWorkplace is set before datosPersonalesSing.
    CountryUseCase_MembersInjector.injectSearchWorkplace(
        instance, searchWorkplaceProvider.get());
    CountryUseCase_MembersInjector.injectDatosPersonalesSing(
        instance, datosPersonalesSingProvider.get());
    return instance;
  }

  public static Factory<CountryUseCase> create(
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<WorkplaceRepository> workplaceRepositoryProvider,
      Provider<SearchWorkplace> searchWorkplaceProvider,
      Provider<DatosPersonalesSing> datosPersonalesSingProvider) {
    return new CountryUseCase_Factory(
        nomadicAppRepositoryProvider,
        countryRepositoryProvider,
        workplaceRepositoryProvider,
        searchWorkplaceProvider,
        datosPersonalesSingProvider);
  }

  /**
   * Constructor-only step, public and static so it can be called without a factory instance. The
   * result still lacks its two field dependencies until the injector setters run.
   */
  public static CountryUseCase newCountryUseCase(
      NomadicAppRepository nomadicAppRepository,
      CountryRepository countryRepository,
      WorkplaceRepository workplaceRepository) {
    return new CountryUseCase(nomadicAppRepository, countryRepository, workplaceRepository);
  }
}
