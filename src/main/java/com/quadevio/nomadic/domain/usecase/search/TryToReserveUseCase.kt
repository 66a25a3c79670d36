/*
 * Reads the search workplace after a synchronous fetch of the user's reservations, and recovers
 * once from UnauthorizedException. Recovery starts a token refresh through a callback listener and
 * blocks this thread until a callback records the outcome in a shared AtomicReference.
 */
package com.quadevio.nomadic.domain.usecase.search

import android.content.Context

import com.quadevio.nomadic.data.source.security.SecurityProviderListener
import com.quadevio.nomadic.domain.model.SearchWorkplace
import com.quadevio.nomadic.domain.repository.NomadicAppRepository
import com.quadevio.nomadic.domain.repository.ReservationRepository
import com.quadevio.nomadic.domain.repository.SecurityRepository
import com.beldenor.library2.domain.exception.UnauthorizedException
import com.beldenor.library2.domain.repository.EAppRepository
import com.beldenor.library2.domain.repository.QuadevioUserRepository
import com.beldenor.library2.domain.usecase.UseCase
import com.beldenor.library2.domain.usecase.UseCase.None

import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * Loads the caller's reservations, then returns the search workplace, refreshing the token once on
 * an UnauthorizedException.
 */
class TryToReserveUseCase @Inject constructor(
  private val nomadicAppRepository: NomadicAppRepository,
  private val reservationRepository: ReservationRepository,
  private val securityRepository: SecurityRepository,
  private val appRepository: EAppRepository,
  private val quadevioRepository: QuadevioUserRepository
) : UseCase<SearchWorkplace, None>() {

  override fun runInBackground(params: None, context: Context): SearchWorkplace {
    return try {
      // Its return value is unused; it runs first, so an UnauthorizedException from it skips the
      // search read and enters the refresh path.
      reservationRepository.fetchMyReservationsListSyncronous()
      nomadicAppRepository.getSearchWorkplace()
    } catch (e: UnauthorizedException) {
      // Null means no callback has fired yet, and true or false records the refresh outcome; the
      // atomic holder makes a write from the callback's thread visible to the polling loop.
      val reload = AtomicReference<Boolean?>(null)
      securityRepository.refreshToken(context, object : SecurityProviderListener {
        override fun onSucessfulRefreshToken() {
          reload.set(true)
        }

        override fun onErrorRefreshToken() {
          reload.set(false)
        }
      })
      // Sleeps in one-second steps until a callback sets a value, so a refresh answered in 300 ms
      // still costs about one full second here.
      while (reload.get() == null) Thread.sleep(1000)
      val value = reload.get() ?: false
      // On success the reservation fetch and search run once more; on failure the session is
      // cleared and a plain Exception is thrown.
      if (value) {
        // An UnauthorizedException from this retry is thrown inside the catch block, so it is not
        // caught again and reaches the caller.
        reservationRepository.fetchMyReservationsListSyncronous()
        nomadicAppRepository.getSearchWorkplace()
      } else {
        logout()
        throw Exception()
      }
    }
  }

  private fun logout() {
    appRepository.unregisterDevice()
    reservationRepository.truncateMyReservationList()
    quadevioRepository.logout()
  }
}
