/*
 * Checks the stored login and, when it holds, stores the employee's personal data, registers the
 * device, and then either ends the session with LimitLoginException for one unit description or
 * starts the reservation and office fetches. An UnauthorizedException leads to one token refresh
 * and one recursive retry with canRetry set to false; any other failure logs out and returns
 * false.
 */
package com.quadevio.nomadic.domain.usecase.user

import android.content.Context

import com.quadevio.nomadic.data.source.remote.model.DatosPersonalesSing
import com.quadevio.nomadic.data.source.security.SecurityProviderListener
import com.quadevio.nomadic.domain.exception.LimitLoginException
import com.quadevio.nomadic.domain.repository.NomadicAppRepository
import com.quadevio.nomadic.domain.repository.OfficeRepository
import com.quadevio.nomadic.domain.repository.ReservationRepository
import com.quadevio.nomadic.domain.repository.SecurityRepository
import com.quadevio.nomadic.domain.repository.UserRepository
import com.beldenor.library2.domain.exception.UnauthorizedException
import com.beldenor.library2.domain.repository.EAppRepository
import com.beldenor.library2.domain.repository.QuadevioUserRepository
import com.beldenor.library2.domain.usecase.UseCase
import com.beldenor.library2.domain.usecase.UseCase.None

import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class CheckLoginUseCase @Inject constructor(
  private val quadevioRepository: QuadevioUserRepository,
  private val nomadicAppRepository: NomadicAppRepository,
  private val reservationRepository: ReservationRepository,
  private val officeRepository: OfficeRepository,
  private val appRepository: EAppRepository,
  private val securityRepository: SecurityRepository,
  private val userRepository: UserRepository
) : UseCase<Boolean, None>() {

  /**
   * Field-injected, so it must be set before runInBackground runs; it is written and read back
   * right away for the unit check.
   */
  @Inject
  lateinit var datosPersonalesSing: DatosPersonalesSing

  override fun runInBackground(params: None, context: Context): Boolean =
    checkLogin(params, context, true)

  private fun checkLogin(params: None, context: Context, canRetry: Boolean): Boolean {
    return try {
      val result = quadevioRepository.checkLogin()
      if (result) {
        val user = userRepository.getUserData(securityRepository.getUserData().accountName)

        datosPersonalesSing.datosPersonales = user

        appRepository.registerDevice(nomadicAppRepository.getIdForRegister())

        // A null anywhere in the chain, or an empty UNITYBUSSINESS, gives null.
        val unityDesc =
          datosPersonalesSing.datosPersonales?.datosPersonales?.datosEmpleado?.unitybussiness?.firstOrNull()?.unitydes

        // equals with ignoreCase on a nullable receiver gives false for null, so a missing unit
        // takes the else branch.
        if (unityDesc.equals("LGS", true)) {
          logout()
          // Thrown inside try, so the LimitLoginException catch below rethrows it before the
          // generic Exception catch could turn it into a logout and false.
          throw LimitLoginException()
        } else {
          reservationRepository.fetchMyReservationsList()
          officeRepository.fetchOfficeList()
        }
      }
      // A false check skips every step above and returns false without logging out.
      result
    } catch (e: UnauthorizedException) {
      // The retry passes false, so a second UnauthorizedException is rethrown from that inner call
      // and, being thrown inside this catch, reaches the caller.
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
      // Polls once a second until a callback sets the holder, so the !! below only runs on a
      // non-null value.
      while (reload.get() == null) Thread.sleep(1000)
      if (reload.get()!!) {
        return checkLogin(params, context, false)
      } else {
        logout()
      }
      // Reached only after a failed refresh, because the success branch returns the retry's
      // result.
      return false
    } catch (e: LimitLoginException) {
      throw e
    } catch (e: Exception) {
      logout()
      return false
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

  fun getIsLoadPersonalData(): Boolean = isLoadPersonalData

  companion object {
    private var isLoadPersonalData = false
  }
}
