/*
 * Builds CheckLoginUseCase objects for Dagger in two steps. Seven repository providers feed the
 * constructor through newCheckLoginUseCase. The eighth, for DatosPersonalesSing, is not a
 * constructor argument; CheckLoginUseCase_MembersInjector writes it into a field of the finished
 * object instead. Because get() creates the object first and injects the field afterwards, code in
 * the CheckLoginUseCase constructor runs before this factory sets datosPersonalesSing.
 */
package com.quadevio.nomadic.domain.usecase.user;

import com.quadevio.nomadic.data.source.remote.model.DatosPersonalesSing;
import com.quadevio.nomadic.domain.repository.NomadicAppRepository;
import com.quadevio.nomadic.domain.repository.OfficeRepository;
import com.quadevio.nomadic.domain.repository.ReservationRepository;
import com.quadevio.nomadic.domain.repository.SecurityRepository;
import com.quadevio.nomadic.domain.repository.UserRepository;
import com.beldenor.library2.domain.repository.EAppRepository;
import com.beldenor.library2.domain.repository.QuadevioUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckLoginUseCase_Factory implements Factory<CheckLoginUseCase> {
  private final Provider<QuadevioUserRepository> quadevioRepositoryProvider;

  private final Provider<NomadicAppRepository> nomadicAppRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<OfficeRepository> officeRepositoryProvider;

  private final Provider<EAppRepository> appRepositoryProvider;

  private final Provider<SecurityRepository> securityRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Kept apart from the seven repository providers because its value goes into a field, not into
   * the constructor.
   */
  private final Provider<DatosPersonalesSing> datosPersonalesSingProvider;

  public CheckLoginUseCase_Factory(Provider<QuadevioUserRepository> quadevioRepositoryProvider,
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<OfficeRepository> officeRepositoryProvider,
      Provider<EAppRepository> appRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DatosPersonalesSing> datosPersonalesSingProvider) {
    this.quadevioRepositoryProvider = quadevioRepositoryProvider;
    this.nomadicAppRepositoryProvider = nomadicAppRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.officeRepositoryProvider = officeRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.securityRepositoryProvider = securityRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.datosPersonalesSingProvider = datosPersonalesSingProvider;
  }

  @Override
  public CheckLoginUseCase get() {
    // Provider calls run left to right in constructor order: Quadevio user, Nomadic app,
    // reservation, office, EApp, security, then user repository.
    CheckLoginUseCase instance = newCheckLoginUseCase(quadevioRepositoryProvider.get(), nomadicAppRepositoryProvider.get(), reservationRepositoryProvider.get(), officeRepositoryProvider.get(), appRepositoryProvider.get(), securityRepositoryProvider.get(), userRepositoryProvider.get());
    // Has to come after construction because it needs the instance; without it, the field would
    // never receive the value this factory supplies.
    CheckLoginUseCase_MembersInjector.injectDatosPersonalesSing(instance, datosPersonalesSingProvider.get());
    // The instance is returned only after both steps, so callers of get() receive it with the
    // field already filled.
    return instance;
  }

  /**
   * Takes the same eight providers, in the same order, as the constructor.
   */
  public static Factory<CheckLoginUseCase> create(
      Provider<QuadevioUserRepository> quadevioRepositoryProvider,
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<OfficeRepository> officeRepositoryProvider,
      Provider<EAppRepository> appRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DatosPersonalesSing> datosPersonalesSingProvider) {
    return new CheckLoginUseCase_Factory(quadevioRepositoryProvider, nomadicAppRepositoryProvider, reservationRepositoryProvider, officeRepositoryProvider, appRepositoryProvider, securityRepositoryProvider, userRepositoryProvider, datosPersonalesSingProvider);
  }

  /**
   * Builds the use case from ready repositories without touching datosPersonalesSing. A caller
   * that uses this directly must also call
   * CheckLoginUseCase_MembersInjector.injectDatosPersonalesSing to get the same result as get().
   */
  public static CheckLoginUseCase newCheckLoginUseCase(QuadevioUserRepository quadevioRepository,
      NomadicAppRepository nomadicAppRepository, ReservationRepository reservationRepository,
      OfficeRepository officeRepository, EAppRepository appRepository,
      SecurityRepository securityRepository, UserRepository userRepository) {
    return new CheckLoginUseCase(quadevioRepository, nomadicAppRepository, reservationRepository, officeRepository, appRepository, securityRepository, userRepository);
  }
}
