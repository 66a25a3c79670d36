/*
 * Loads the signed-in user's personal data at app start, then either ends the session for one unit
 * value or fetches reservations and offices. runInBackground enters startApp with one retry
 * allowed. An UnauthorizedException triggers a token refresh through the security repository;
 * after a successful refresh the sequence runs again with retries off, so a second unauthorized
 * failure is rethrown. A failed refresh or the blocked unit ends the session through logout, which
 * unregisters the device, clears stored reservations and then logs out of the user repository. The
 * loaded data is written into the injected DatosPersonalesSing holder.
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

import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class StartAppUseCase @Inject constructor(private val repository: QuadevioUserRepository,
                                          private val nomadicAppRepository: NomadicAppRepository,
                                          private val reservationRepository: ReservationRepository,
                                          private val officeRepository: OfficeRepository,
                                          private val appRepository: EAppRepository,
                                          private val securityRepository: SecurityRepository,
                                          private val userRepository: UserRepository,
                                          private val nomadicRepository: NomadicAppRepository,
                                          private val quadevioRepository: QuadevioUserRepository
                                          )
    : UseCase<Boolean, UseCase.None>() {
    /**
     * Injected after construction and must be set before runInBackground runs, since startApp
     * writes into it and reading an unset lateinit throws.
     */
    @Inject
    lateinit var datosPersonalesSing:DatosPersonalesSing

    override fun runInBackground(params: None, context: Context): Boolean =
        startApp(params, context, true)

    /**
     * canRetry limits the retry to one level: the retry call passes false, so a second
     * UnauthorizedException is rethrown instead of refreshing again.
     */
    private fun startApp(params: None, context: Context, canRetry: Boolean): Boolean {
        try {
            // The account name from the security repository selects whose data is loaded, and the
            // result replaces any earlier value on the holder.
            datosPersonalesSing.datosPersonales=userRepository.getUserData(securityRepository.getUserData().accountName)
            // Null when any link in the chain is missing or the unit list is empty.
            var strUnityUser:String?= datosPersonalesSing.datosPersonales?.datosPersonales?.datosEmpleado?.unitybussiness?.firstOrNull()?.unitydes


            // equals on a nullable String gives false for null, so missing unit data falls through
            // to the fetch branch; case is ignored, so "lgs" also matches.
            if(strUnityUser.equals("LGS",ignoreCase = true)){

                logout()
                // LimitLoginException is not caught by the UnauthorizedException handler, so it
                // reaches the caller after the session has already ended.
                throw LimitLoginException()

            }else{

                reservationRepository.fetchMyReservationsList()
                officeRepository.fetchOfficeList()

            }


        } catch(ex: UnauthorizedException) {
            if (!canRetry) throw ex

            // AtomicReference makes a value set from the listener callback visible to the waiting
            // loop below; null means no answer yet.
            val result = AtomicReference<Boolean?>(null)

            securityRepository.refreshToken(context, object : SecurityProviderListener {
                override fun onSucessfulRefreshToken() {
                    result.set(true)
                }

                override fun onErrorRefreshToken() {
                    result.set(false)
                }
            })

            // Wait until the token refresh reports its result
            while (result.get() == null) {
                // The background thread is blocked here, checking once per second until one of the
                // two callbacks has set a value.
                Thread.sleep(1_000)
            }

            if (result.get()!!) {
                // After a successful refresh, the whole start sequence runs once more from the
                // beginning.
                return startApp(params, context, false)
            } else {
                // A failed refresh ends the session before the error reaches the caller.
                logout()

                throw Exception()
            }

        }

        // Reached only when the first pass finished without an exception; the retry path returns
        // its own result.
        return true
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
        /**
         * Whether the personal data is already loaded.
         */
        private var isLoadPersonalData = false
    }
}
