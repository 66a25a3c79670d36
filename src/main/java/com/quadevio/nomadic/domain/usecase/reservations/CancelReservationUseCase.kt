/*
 * Cancels a reservation on the server, then reloads the user's reservation list, retrying once
 * after a token refresh when the server answers unauthorized. runInBackground starts the attempt
 * with retry allowed. cancel blocks the background thread while the refresh listener reports back
 * through a shared AtomicReference. It then either calls itself with retry disabled or, if the
 * refresh failed, logs the user out and returns false.
 */
package com.quadevio.nomadic.domain.usecase.reservations

import android.content.Context
import com.quadevio.nomadic.data.source.security.SecurityProviderListener
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.domain.repository.ReservationRepository
import com.quadevio.nomadic.domain.repository.SecurityRepository
import com.beldenor.library2.domain.exception.UnauthorizedException
import com.beldenor.library2.domain.repository.EAppRepository
import com.beldenor.library2.domain.repository.QuadevioUserRepository
import com.beldenor.library2.domain.usecase.UseCase
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class CancelReservationUseCase @Inject constructor(private val reservationRepository: ReservationRepository,
                                                   private val securityRepository: SecurityRepository,
                                                   private val appRepository: EAppRepository,
                                                   private val quadevioRepository: QuadevioUserRepository) : UseCase<Boolean, Reservation>() {

    override fun runInBackground(params: Reservation, context: Context): Boolean =
        cancel(params, context, true)

    /**
     * Returns true only when both the cancel call and the list reload finish without an exception;
     * any exception other than UnauthorizedException goes straight to the caller.
     */
    private fun cancel(params: Reservation, context: Context, canRetry: Boolean): Boolean {
        var isSuccess = false
        // Stays null until one of the refresh callbacks sets it; the AtomicReference makes the
        // value written from the listener's side visible to the polling loop below.
        val processTokenResult = AtomicReference<Boolean?>(null)
        try {
            // Room bookings without a free-seating code go to the room endpoint; every other case,
            // including a room that carries a code, uses the general cancel call.
            if (params.isRoom && params.freeSeatingCode.isEmpty()) {
                reservationRepository.cancelRoomReservation(params)
            } else {
                reservationRepository.cancelReservation(params)
            }
            // The reload runs only after the cancel call returned, so an exception from the cancel
            // skips it and isSuccess stays false.
            reservationRepository.fetchMyReservationsList()
            isSuccess = true
        } catch (e: UnauthorizedException) {
            if (!canRetry) throw e
            securityRepository.refreshToken(context, object:SecurityProviderListener{
                override fun onSucessfulRefreshToken() {
                    processTokenResult.set(true)
                }

                override fun onErrorRefreshToken() {
                    processTokenResult.set(false)
                }
            })
            // Wait until the token refresh reports its result
            while (processTokenResult.get() == null) {
                // Polls once per second with no time limit, so the thread stays blocked until one
                // of the two callbacks has run.
                Thread.sleep(1000)
            }
            processTokenResult.get()?.let {
                if (it) {
                    // The retry runs once; a further UnauthorizedException is passed on to the
                    // caller.
                    isSuccess = cancel(params, context, false)
                } else {
                    // A failed refresh ends the session, and the method returns false.
                    logout()
                }
            }?:run {
                throw NullPointerException()
            }
        }
        return isSuccess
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
