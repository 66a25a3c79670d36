/*
 * Fills in the two injected fields of an existing CountryUseCase, either through injectMembers
 * using stored providers or through the static setters, which take ready values. The setters
 * assign the fields directly, so both fields must be accessible from this package.
 */
package com.quadevio.nomadic.domain.usecase.country;

import com.quadevio.nomadic.data.source.remote.model.DatosPersonalesSing;
import com.quadevio.nomadic.domain.model.SearchWorkplace;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountryUseCase_MembersInjector implements MembersInjector<CountryUseCase> {
  private final Provider<SearchWorkplace> searchWorkplaceProvider;

  private final Provider<DatosPersonalesSing> datosPersonalesSingProvider;

  public CountryUseCase_MembersInjector(
      Provider<SearchWorkplace> searchWorkplaceProvider,
      Provider<DatosPersonalesSing> datosPersonalesSingProvider) {
    this.searchWorkplaceProvider = searchWorkplaceProvider;
    this.datosPersonalesSingProvider = datosPersonalesSingProvider;
  }

  public static MembersInjector<CountryUseCase> create(
      Provider<SearchWorkplace> searchWorkplaceProvider,
      Provider<DatosPersonalesSing> datosPersonalesSingProvider) {
    return new CountryUseCase_MembersInjector(
        searchWorkplaceProvider, datosPersonalesSingProvider);
  }

  @Override
  public void injectMembers(CountryUseCase instance) {
    // Each call gets values from the providers and overwrites whatever the fields held, so
    // injecting the same instance twice replaces both.
    injectSearchWorkplace(instance, searchWorkplaceProvider.get());
    injectDatosPersonalesSing(instance, datosPersonalesSingProvider.get());
  }

  /**
   * No null check is made: a null argument is stored as is.
   */
  public static void injectSearchWorkplace(CountryUseCase instance, SearchWorkplace searchWorkplace) {
    instance.searchWorkplace = searchWorkplace;
  }

  public static void injectDatosPersonalesSing(
      CountryUseCase instance, DatosPersonalesSing datosPersonalesSing) {
    instance.datosPersonalesSing = datosPersonalesSing;
  }
}
