/*
 * Builds LanguageDeviceChangedUseCase objects from seven repository providers. The constructor and
 * the static create method only store the providers, and nothing is resolved until get(). get()
 * asks each provider once, in field order, and passes the results straight to the use-case
 * constructor. Each get() produces a new use case, while whether its repositories are shared
 * depends on each provider's binding.
 */
package com.quadevio.nomadic.domain.usecase.app;

import com.quadevio.nomadic.domain.repository.NomadicAppRepository;
import com.quadevio.nomadic.domain.repository.OfficeRepository;
import com.quadevio.nomadic.domain.repository.ReservationRepository;
import com.quadevio.nomadic.domain.repository.SecurityRepository;
import com.beldenor.library2.domain.repository.AppLanguagesRepository;
import com.beldenor.library2.domain.repository.EAppRepository;
import com.beldenor.library2.domain.repository.QuadevioUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageDeviceChangedUseCase_Factory
    implements Factory<LanguageDeviceChangedUseCase> {
  private final Provider<NomadicAppRepository> nomadicAppRepositoryProvider;

  private final Provider<AppLanguagesRepository> appLanguagesRepositoryProvider;

  private final Provider<OfficeRepository> officeRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<SecurityRepository> securityRepositoryProvider;

  private final Provider<EAppRepository> appRepositoryProvider;

  private final Provider<QuadevioUserRepository> quadevioRepositoryProvider;

  /**
   * Parameters follow the same order as create and as the use-case constructor, so adding or
   * moving a dependency means changing all three places together.
   */
  public LanguageDeviceChangedUseCase_Factory(
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<AppLanguagesRepository> appLanguagesRepositoryProvider,
      Provider<OfficeRepository> officeRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider,
      Provider<EAppRepository> appRepositoryProvider,
      Provider<QuadevioUserRepository> quadevioRepositoryProvider) {
    this.nomadicAppRepositoryProvider = nomadicAppRepositoryProvider;
    this.appLanguagesRepositoryProvider = appLanguagesRepositoryProvider;
    this.officeRepositoryProvider = officeRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.securityRepositoryProvider = securityRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.quadevioRepositoryProvider = quadevioRepositoryProvider;
  }

  @Override
  public LanguageDeviceChangedUseCase get() {
    // The seven get() calls run left to right, so if one provider throws, the providers after it
    // are not asked and no use case is returned.
    return new LanguageDeviceChangedUseCase(
        nomadicAppRepositoryProvider.get(),
        appLanguagesRepositoryProvider.get(),
        officeRepositoryProvider.get(),
        reservationRepositoryProvider.get(),
        securityRepositoryProvider.get(),
        appRepositoryProvider.get(),
        quadevioRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it does no checking of its arguments, so a
   * null provider surfaces only when get() dereferences it.
   */
  public static Factory<LanguageDeviceChangedUseCase> create(
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<AppLanguagesRepository> appLanguagesRepositoryProvider,
      Provider<OfficeRepository> officeRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider,
      Provider<EAppRepository> appRepositoryProvider,
      Provider<QuadevioUserRepository> quadevioRepositoryProvider) {
    return new LanguageDeviceChangedUseCase_Factory(
        nomadicAppRepositoryProvider,
        appLanguagesRepositoryProvider,
        officeRepositoryProvider,
        reservationRepositoryProvider,
        securityRepositoryProvider,
        appRepositoryProvider,
        quadevioRepositoryProvider);
  }
}
