/*
 * Builds TryToReserveByWorkplaceUseCase objects for Dagger from providers of the Nomadic app,
 * workplace, reservation, security, EApp and Quadevio user repositories. The constructor and
 * create() only keep the providers. get() resolves all six on every call and passes them by
 * position, so the argument order in get() must follow the use case constructor, not the field
 * names.
 */
package com.quadevio.nomadic.domain.usecase.search;

import com.quadevio.nomadic.domain.repository.NomadicAppRepository;
import com.quadevio.nomadic.domain.repository.ReservationRepository;
import com.quadevio.nomadic.domain.repository.SecurityRepository;
import com.quadevio.nomadic.domain.repository.WorkplaceRepository;
import com.beldenor.library2.domain.repository.EAppRepository;
import com.beldenor.library2.domain.repository.QuadevioUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TryToReserveByWorkplaceUseCase_Factory implements Factory<TryToReserveByWorkplaceUseCase> {
  private final Provider<NomadicAppRepository> nomadicAppRepositoryProvider;

  private final Provider<WorkplaceRepository> workplaceRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<SecurityRepository> securityRepositoryProvider;

  /**
   * appRepositoryProvider supplies an EAppRepository and quadevioRepositoryProvider a
   * QuadevioUserRepository; both types come from the beldenor package rather than the nomadic
   * repository package.
   */
  private final Provider<EAppRepository> appRepositoryProvider;

  private final Provider<QuadevioUserRepository> quadevioRepositoryProvider;

  public TryToReserveByWorkplaceUseCase_Factory(
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<WorkplaceRepository> workplaceRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider,
      Provider<EAppRepository> appRepositoryProvider,
      Provider<QuadevioUserRepository> quadevioRepositoryProvider) {
    this.nomadicAppRepositoryProvider = nomadicAppRepositoryProvider;
    this.workplaceRepositoryProvider = workplaceRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.securityRepositoryProvider = securityRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.quadevioRepositoryProvider = quadevioRepositoryProvider;
  }

  @Override
  public TryToReserveByWorkplaceUseCase get() {
    // Arguments are evaluated left to right, so the workplace repository is fetched after the
    // Nomadic app one and before reservation, security, EApp and Quadevio user. If any provider
    // throws, the earlier ones have already run and no use case is returned.
    return new TryToReserveByWorkplaceUseCase(nomadicAppRepositoryProvider.get(), workplaceRepositoryProvider.get(), reservationRepositoryProvider.get(), securityRepositoryProvider.get(), appRepositoryProvider.get(), quadevioRepositoryProvider.get());
  }

  /**
   * The parameter order here is the constructor's; since every Provider type parameter differs,
   * swapping two providers fails to compile rather than wiring the wrong repository.
   */
  public static Factory<TryToReserveByWorkplaceUseCase> create(
      Provider<NomadicAppRepository> nomadicAppRepositoryProvider,
      Provider<WorkplaceRepository> workplaceRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider,
      Provider<EAppRepository> appRepositoryProvider,
      Provider<QuadevioUserRepository> quadevioRepositoryProvider) {
    return new TryToReserveByWorkplaceUseCase_Factory(nomadicAppRepositoryProvider, workplaceRepositoryProvider, reservationRepositoryProvider, securityRepositoryProvider, appRepositoryProvider, quadevioRepositoryProvider);
  }
}
