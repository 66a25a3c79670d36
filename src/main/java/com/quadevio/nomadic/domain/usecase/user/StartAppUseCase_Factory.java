/*
 * Builds StartAppUseCase instances for Dagger by turning eight providers into nine constructor
 * arguments and one injected field. Each get() call resolves the repository providers, runs the
 * constructor, and then sets datosPersonalesSing through StartAppUseCase_MembersInjector before
 * returning the object. Because that field is set only after the constructor finishes, the
 * constructor never sees the value this factory supplies. create() only wraps providers into a
 * factory, while newStartAppUseCase builds the object from repositories that are already resolved
 * and skips the field injection.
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

public final class StartAppUseCase_Factory implements Factory<StartAppUseCase> {
  /**
   * Providers are stored unresolved, so no repository is created until get() runs, and each get()
   * asks every provider again.
   */
  private final Provider<QuadevioUserRepository> quadevioUserRepositoryProvider;

  private final Provider<NomadicAppRepository> nomadicAppRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<OfficeRepository> officeRepositoryProvider;

  private final Provider<EAppRepository> appRepositoryProvider;

  private final Provider<SecurityRepository> securityRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DatosPersonalesSing> datosPersonalesSingProvider;

  public StartAppUseCase_Factory(
      Provider<QuadevioUserRepository> quadevioUserRepositoryProvider,
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<OfficeRepository> officeRepositoryProvider,
      Provider<EAppRepository> appRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DatosPersonalesSing> datosPersonalesSingProvider) {
    // The constructor assigns the providers without checking them, so a null provider fails only
    // when get() calls it.
    this.quadevioUserRepositoryProvider = quadevioUserRepositoryProvider;
    this.nomadicAppRepositoryProvider = nomadicAppRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.officeRepositoryProvider = officeRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.securityRepositoryProvider = securityRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.datosPersonalesSingProvider = datosPersonalesSingProvider;
  }

  /**
   * Constructor injection comes first and field injection second, so the instance returned here is
   * complete, unlike the one from newStartAppUseCase.
   */
  @Override
  public StartAppUseCase get() {
    // The nomadic and quadevio user providers are each called twice, so the two matching arguments
    // are the same object only if that provider returns the same instance on every call.
    StartAppUseCase instance = new StartAppUseCase(quadevioUserRepositoryProvider.get(), nomadicAppRepositoryProvider.get(), reservationRepositoryProvider.get(), officeRepositoryProvider.get(), appRepositoryProvider.get(), securityRepositoryProvider.get(), userRepositoryProvider.get(), nomadicAppRepositoryProvider.get(), quadevioUserRepositoryProvider.get());
    // This step uses the same static helper as injectMembers, so the field assignment lives in one
    // place for both paths.
    StartAppUseCase_MembersInjector.injectDatosPersonalesSing(instance, datosPersonalesSingProvider.get());
    return instance;
  }

  /**
   * Makes no provider calls, so building the factory has no side effects on the repositories.
   */
  public static Factory<StartAppUseCase> create(
      Provider<QuadevioUserRepository> quadevioUserRepositoryProvider,
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<OfficeRepository> officeRepositoryProvider,
      Provider<EAppRepository> appRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DatosPersonalesSing> datosPersonalesSingProvider) {
    return new StartAppUseCase_Factory(quadevioUserRepositoryProvider, nomadicAppRepositoryProvider, reservationRepositoryProvider, officeRepositoryProvider, appRepositoryProvider, securityRepositoryProvider, userRepositoryProvider, datosPersonalesSingProvider);
  }

  /**
   * Argument order must match the StartAppUseCase constructor exactly, because the duplicated
   * repository types give the compiler no way to catch two swapped arguments of the same type.
   * datosPersonalesSing is not set here, so callers must inject it themselves.
   */
  public static StartAppUseCase newStartAppUseCase(QuadevioUserRepository quadevioUserRepository,
      NomadicAppRepository nomadicAppRepository, ReservationRepository reservationRepository,
      OfficeRepository officeRepository, EAppRepository appRepository,
      SecurityRepository securityRepository, UserRepository userRepository,
      NomadicAppRepository nomadicRepository, QuadevioUserRepository quadevioRepository) {
    return new StartAppUseCase(quadevioUserRepository, nomadicAppRepository, reservationRepository, officeRepository, appRepository, securityRepository, userRepository, nomadicRepository, quadevioRepository);
  }
}
