/*
 * Sets the searchWorkplace and datosPersonalesSing fields of an existing CountryRoomsUseCase.
 * injectMembers takes the values from stored providers. The static inject methods take given
 * values, and the use-case factory calls them directly.
 */
package com.quadevio.nomadic.domain.usecase.CountryRooms;

import com.quadevio.nomadic.data.source.remote.model.DatosPersonalesSing;
import com.quadevio.nomadic.domain.model.SearchWorkplace;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountryRoomsUseCase_MembersInjector
    implements MembersInjector<CountryRoomsUseCase> {
  private final Provider<SearchWorkplace> searchWorkplaceProvider;

  private final Provider<DatosPersonalesSing> datosPersonalesSingProvider;

  public CountryRoomsUseCase_MembersInjector(
      Provider<SearchWorkplace> searchWorkplaceProvider,
      Provider<DatosPersonalesSing> datosPersonalesSingProvider) {
    this.searchWorkplaceProvider = searchWorkplaceProvider;
    this.datosPersonalesSingProvider = datosPersonalesSingProvider;
  }

  public static MembersInjector<CountryRoomsUseCase> create(
      Provider<SearchWorkplace> searchWorkplaceProvider,
      Provider<DatosPersonalesSing> datosPersonalesSingProvider) {
    return new CountryRoomsUseCase_MembersInjector(
        searchWorkplaceProvider, datosPersonalesSingProvider);
  }

  @Override
  public void injectMembers(CountryRoomsUseCase instance) {
    // Each provider is asked once per call, so injecting the same instance twice can replace its
    // fields with new objects if the providers do not return a shared one.
    injectSearchWorkplace(instance, searchWorkplaceProvider.get());
    injectDatosPersonalesSing(instance, datosPersonalesSingProvider.get());
  }

  public static void injectSearchWorkplace(
      CountryRoomsUseCase instance, SearchWorkplace searchWorkplace) {
    // Writes the field directly, which requires it to be visible from this package rather than
    // private.
    instance.searchWorkplace = searchWorkplace;
  }

  public static void injectDatosPersonalesSing(
      CountryRoomsUseCase instance, DatosPersonalesSing datosPersonalesSing) {
    instance.datosPersonalesSing = datosPersonalesSing;
  }
}
