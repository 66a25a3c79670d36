/*
 * Reads the current user and returns it, recovering once from an UnauthorizedException. Recovery
 * starts a token refresh whose listener stores the outcome in an AtomicReference that this
 * background thread polls every second; only after a callback has fired does it choose between a
 * second read and ending the session.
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
 * Two QuadevioUserRepository parameters are injected: repository serves the reads and
 * quadevioRepository the logout.
 */
class MyProfileUseCase @Inject constructor(
  private val repository: QuadevioUserRepository,
  private val appRepository: EAppRepository,
  private val quadevioRepository: QuadevioUserRepository,
  private val reservationRepository: ReservationRepository,
  private val securityRepository: SecurityRepository
) : UseCase<QuadevioEmployee, None>() {

  override fun runInBackground(params: None, context: Context): QuadevioEmployee? {
    return try {
      repository.getUser()
    } catch (e: UnauthorizedException) {
      // Null until a callback runs, then true for a successful refresh or false for a failed one.
      val reload = AtomicReference<Boolean?>(null)
      securityRepository.refreshToken(context, object : SecurityProviderListener {
        override fun onSucessfulRefreshToken() {
          reload.set(true)
        }

        override fun onErrorRefreshToken() {
          reload.set(false)
        }
      })
      // The loop ends only when a callback has set the holder; an UnauthorizedException from the
      // retried read is not caught here and reaches the caller.
      while (reload.get() == null) Thread.sleep(1000)
      val value = reload.get() ?: false
      // Success retries the read once; failure unregisters the device, truncates reservations, logs out
      // and throws a plain Exception.
      if (value) repository.getUser() else {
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
