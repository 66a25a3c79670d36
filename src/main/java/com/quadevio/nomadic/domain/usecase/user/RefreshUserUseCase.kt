/*
 * Asks the user repository to refresh the profile and returns the result, recovering once from an
 * UnauthorizedException. Recovery starts a token refresh whose callbacks write true or false into
 * an AtomicReference, and this thread sleeps a second at a time until one is written; the value
 * then picks a single retry or a session teardown.
 */
package com.quadevio.nomadic.domain.usecase.user

import android.content.Context

import com.quadevio.nomadic.data.source.security.SecurityProviderListener
import com.quadevio.nomadic.domain.repository.ReservationRepository
import com.quadevio.nomadic.domain.repository.SecurityRepository
import com.beldenor.library2.domain.exception.UnauthorizedException
import com.beldenor.library2.domain.model.QuadevioEmployee
import com.beldenor.library2.domain.repository.EAppRepository
import com.beldenor.library2.domain.repository.QuadevioUserRepository
import com.beldenor.library2.domain.usecase.UseCase
import com.beldenor.library2.domain.usecase.UseCase.None

import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * The same QuadevioUserRepository type is injected twice: repository handles refreshProfile and
 * quadevioRepository the logout.
 */
class RefreshUserUseCase @Inject constructor(
  private val repository: QuadevioUserRepository,
  private val securityRepository: SecurityRepository,
  private val appRepository: EAppRepository,
  private val reservationRepository: ReservationRepository,
  private val quadevioRepository: QuadevioUserRepository
) : UseCase<QuadevioEmployee, None>() {

  override fun runInBackground(params: None, context: Context): QuadevioEmployee? {
    return try {
      repository.refreshProfile()
    } catch (e: UnauthorizedException) {
      // Null marks a pending refresh; the atomic holder carries the callback's result to the
      // thread waiting below.
      val reload = AtomicReference<Boolean?>(null)
      securityRepository.refreshToken(context, object : SecurityProviderListener {
        override fun onSucessfulRefreshToken() {
          reload.set(true)
        }

        override fun onErrorRefreshToken() {
          reload.set(false)
        }
      })
      // Blocks until a callback fires; a second UnauthorizedException from the retried
      // refreshProfile escapes to the caller.
      while (reload.get() == null) Thread.sleep(1000)
      val value = reload.get() ?: false
      // A successful token refresh retries refreshProfile once; a failed one clears the session and
      // throws a plain Exception.
      if (value) repository.refreshProfile() else {
        logout()
        throw Exception()
      }
    }
  }

  private fun logout() {
    // The session ends even when the server refuses the unregistering (a dead token).
    try {
      appRepository.unregisterDevice()
      reservationRepository.truncateMyReservationList()
    } finally {
      quadevioRepository.logout()
    }
  }
}
