/*
 * Decides in the background whether the server's app version is newer than the fixed version
 * 2.1.34, and recovers once from an unauthorized reply. A rejected call starts a token refresh
 * whose listener callback writes into a shared reference. The worker thread polls that reference
 * until it is set, then either repeats the check once with canRetry false or ends the session and
 * returns false.
 */
package com.quadevio.nomadic.domain.usecase.app

import android.content.Context

import com.quadevio.nomadic.data.source.security.SecurityProviderListener
import com.quadevio.nomadic.domain.repository.ReservationRepository
import com.quadevio.nomadic.domain.repository.SecurityRepository
import com.beldenor.library2.domain.exception.UnauthorizedException
import com.beldenor.library2.domain.model.AppVersion
import com.beldenor.library2.domain.repository.EAppRepository
import com.beldenor.library2.domain.repository.QuadevioUserRepository
import com.beldenor.library2.domain.usecase.UseCase

import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class CheckLasVersionUseCase @Inject constructor(
    private val repository: EAppRepository,
    private val securityRepository: SecurityRepository,
    private val appRepository: EAppRepository,
    private val reservationRepository: ReservationRepository,
    private val quadevioRepository: QuadevioUserRepository
) : UseCase<Boolean, UseCase.None>() {

    override fun runInBackground(params: UseCase.None, context: Context): Boolean =
        checkVersion(params, context, true)

    private fun checkVersion(params: UseCase.None, context: Context, canRetry: Boolean): Boolean {
        return try {
            // A positive compareTo means strictly newer, so a server version equal to 2.1.34
            // yields false.
            repository.getAppVersion().compareTo(AppVersion.mapFrom("2.1.34")) > 0
        } catch (exception: UnauthorizedException) {
            // The first call passes true and the repeat passes false, so only one refresh is tried
            // and a second UnauthorizedException is rethrown to the caller.
            if (!canRetry) throw exception
            // Null means no callback has fired yet. The listener may write true or false from
            // another thread, and AtomicReference makes that write visible to the polling loop.
            val refreshToken = AtomicReference<Boolean?>(null)
            securityRepository.refreshToken(context, object : SecurityProviderListener {
                override fun onSucessfulRefreshToken() {
                    refreshToken.set(true)
                }

                override fun onErrorRefreshToken() {
                    refreshToken.set(false)
                }
            })
            // Block until the token refresh callback reports a result
            while (refreshToken.get() == null) {
                // Each poll waits one second, so a result is noticed up to a second late. The loop
                // has no timeout and waits until one of the two callbacks fires.
                Thread.sleep(1000)
            }
            // After a good refresh the whole check runs once more with the new token. A failed refresh
            // logs out and reports false.
            if (refreshToken.get()!!) {
                checkVersion(params, context, false)
            } else {
                logout()
                false
            }
        }
    }

    /**
     * An exception from unregisterDevice or truncateMyReservationList still propagates once the
     * finally block has run, so checkVersion then throws instead of returning false.
     */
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
