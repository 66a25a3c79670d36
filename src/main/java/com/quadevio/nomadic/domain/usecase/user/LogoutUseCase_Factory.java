/*
 * Builds LogoutUseCase objects for Dagger from five repository providers. The constructor and the
 * static create() only keep the providers, so no repository is resolved until a use case is
 * needed. get() asks each provider for a value on every call and passes the results by position to
 * the LogoutUseCase constructor.
 */
package com.quadevio.nomadic.domain.usecase.user;

import com.quadevio.nomadic.domain.repository.NomadicAppRepository;
import com.quadevio.nomadic.domain.repository.ReservationRepository;
import com.quadevio.nomadic.domain.repository.SecurityRepository;
import com.beldenor.library2.domain.repository.EAppRepository;
import com.beldenor.library2.domain.repository.QuadevioUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * userRepositoryProvider holds an QuadevioUserRepository provider, not a UserRepository. Constructor
 * order is user, NomadicApp, EApp, reservation, security.
 */
public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<QuadevioUserRepository> userRepositoryProvider;

  private final Provider<NomadicAppRepository> nomadicRepositoryProvider;

  private final Provider<EAppRepository> appRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<SecurityRepository> securityRepositoryProvider;

  public LogoutUseCase_Factory(Provider<QuadevioUserRepository> userRepositoryProvider,
      Provider<NomadicAppRepository> nomadicRepositoryProvider,
      Provider<EAppRepository> appRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider) {
    // Providers are stored unchecked, so a null one fails with a NullPointerException only when
    // get() calls it.
    this.userRepositoryProvider = userRepositoryProvider;
    this.nomadicRepositoryProvider = nomadicRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Arguments are evaluated left to right, so providers run in constructor order; if one throws,
    // those before it have already been called and no LogoutUseCase is returned.
    return new LogoutUseCase(userRepositoryProvider.get(), nomadicRepositoryProvider.get(), appRepositoryProvider.get(), reservationRepositoryProvider.get(), securityRepositoryProvider.get());
  }

  public static Factory<LogoutUseCase> create(
      Provider<QuadevioUserRepository> userRepositoryProvider,
      Provider<NomadicAppRepository> nomadicRepositoryProvider,
      Provider<EAppRepository> appRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider) {
    // The parameter order matches the constructor; since all five provider types differ, a swapped
    // argument fails to compile instead of wiring the wrong repository.
    return new LogoutUseCase_Factory(userRepositoryProvider, nomadicRepositoryProvider, appRepositoryProvider, reservationRepositoryProvider, securityRepositoryProvider);
  }
}
