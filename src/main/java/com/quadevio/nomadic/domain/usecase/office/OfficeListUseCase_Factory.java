/*
 * Supplies OfficeListUseCase objects, each built in get() from whatever the office repository
 * provider returns at that moment; the factory keeps no use case between calls.
 */
package com.quadevio.nomadic.domain.usecase.office;

import com.quadevio.nomadic.domain.repository.OfficeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfficeListUseCase_Factory implements Factory<OfficeListUseCase> {
  private final Provider<OfficeRepository> officeRepositoryProvider;

  public OfficeListUseCase_Factory(Provider<OfficeRepository> officeRepositoryProvider) {
    this.officeRepositoryProvider = officeRepositoryProvider;
  }

  @Override
  public OfficeListUseCase get() {
    // The provider is asked once per get() and never in the constructor.
    return new OfficeListUseCase(officeRepositoryProvider.get());
  }

  public static Factory<OfficeListUseCase> create(
      Provider<OfficeRepository> officeRepositoryProvider) {
    return new OfficeListUseCase_Factory(officeRepositoryProvider);
  }
}
