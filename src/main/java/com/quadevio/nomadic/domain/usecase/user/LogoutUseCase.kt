/*
 * Ends the session by unregistering the device, truncating the reservation list, logging the user
 * out and blanking both stored tokens, then returns true. If any step throws
 * UnauthorizedException, one token refresh runs through a callback while this thread polls an
 * AtomicReference, and then either the whole sequence reruns with canRetry false or the user is
 * only logged out.
 */
package com.quadevio.nomadic.domain.usecase.user

import android.content.Context

import com.quadevio.nomadic.data.source.security.SecurityProviderListener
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

class LogoutUseCase @Inject constructor(
  private val userRepository: QuadevioUserRepository,
  private val nomadicRepository: NomadicAppRepository,
  private val appRepository: EAppRepository,
  private val reservationRepository: ReservationRepository,
  private val securityRepository: SecurityRepository
) : UseCase<Boolean, None>() {

  override fun runInBackground(params: None, context: Context): Boolean =
    endSession(params, context, true)

  private fun endSession(params: None, context: Context, canRetry: Boolean): Boolean {
    return try {
      appRepository.unregisterDevice()
      reservationRepository.truncateMyReservationList()
      userRepository.logout()
      // Borramos las variables que contienen los token
      nomadicRepository.setAccessToken("")
      nomadicRepository.setRefreshToken("")
      true
    } catch (e: UnauthorizedException) {
      // The rerun passes false, so a second UnauthorizedException is rethrown to the caller
      // instead of starting another refresh.
      if (!canRetry) throw e
      val reload = AtomicReference<Boolean?>(null)
      securityRepository.refreshToken(context, object : SecurityProviderListener {
        override fun onSucessfulRefreshToken() {
          reload.set(true)
        }

        override fun onErrorRefreshToken() {
          reload.set(false)
        }
      })
      // Blocks in one-second sleeps until a callback sets true or false.
      while (reload.get() == null) Thread.sleep(1000)
      val value = reload.get() ?: false
      // A successful refresh reruns the whole sequence once, so earlier steps may repeat; a failed one
      // still ends the session here and returns false.
      if (value) endSession(params, context, false) else false.also { userRepository.logout() }
    }
  }
}
