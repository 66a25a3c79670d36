/*
 * Loads the user's reservations synchronously and reports whether the session is still usable. On
 * an UnauthorizedException it asks for a token refresh and blocks until the listener answers. It
 * then either repeats the load and returns true, or logs out and returns false.
 */
package com.quadevio.nomadic.domain.usecase.search

import android.content.Context
import com.quadevio.nomadic.data.source.security.SecurityProviderListener
import com.quadevio.nomadic.domain.repository.NomadicAppRepository
import com.quadevio.nomadic.domain.repository.ReservationRepository
import com.quadevio.nomadic.domain.repository.SecurityRepository
import com.quadevio.nomadic.domain.repository.WorkplaceRepository
import com.beldenor.library2.domain.exception.UnauthorizedException
import com.beldenor.library2.domain.repository.EAppRepository
import com.beldenor.library2.domain.repository.QuadevioUserRepository
import com.beldenor.library2.domain.usecase.UseCase
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class TryToReserveByWorkplaceUseCase @Inject constructor(
    private val nomadicAppRepository: NomadicAppRepository,
    private val workplaceRepository: WorkplaceRepository,
    private val reservationRepository: ReservationRepository,
    private val securityRepository: SecurityRepository,
    private val appRepository: EAppRepository,
    private val quadevioRepository: QuadevioUserRepository
) : UseCase<Boolean, UseCase.None>() {

    override fun runInBackground(params: None, context: Context): Boolean {
        try {
            reservationRepository.fetchMyReservationsListSyncronous()
            val search = nomadicAppRepository.getSearchWorkplace()
            search.startDate
            return true
        } catch (e: UnauthorizedException) {
            // Null means the refresh has not answered yet. Either callback sets true or false from
            // its own thread, and the atomic reference makes that write visible to the polling
            // loop.
            val refresh = AtomicReference<Boolean?>(null)
            securityRepository.refreshToken(context, object : SecurityProviderListener {
                override fun onSucessfulRefreshToken() {
                    refresh.set(true)
                }

                override fun onErrorRefreshToken() {
                    refresh.set(false)
                }

            })
            // Wait until the token refresh reports its result
            while (refresh.get() == null) {
                // The loop polls once per second, so a finished refresh is noticed up to a second
                // later.
                Thread.sleep(1000)
            }
            // If the retried fetch throws UnauthorizedException again, it is not caught here and
            // propagates to the caller.
            return if (refresh.get()!!) {
                reservationRepository.fetchMyReservationsListSyncronous()
                nomadicAppRepository.getSearchWorkplace().startDate
                true
            } else {
                logout()
                false
            }
        }
    }

    /**
     * Unregisters the device, empties the stored reservation list and then logs the user out.
     */
    private fun logout() {
        appRepository.unregisterDevice()
        reservationRepository.truncateMyReservationList()
        quadevioRepository.logout()
    }

}
