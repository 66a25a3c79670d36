/*
 * Keeps the app language in step with the device locale and runs in the background. When the
 * locale string differs from the stored language, it picks the available language with that exact
 * name, or falls back to es_ES. It then stores that language and refetches the office list and the
 * user's reservations. It returns true only when such a switch happens. An UnauthorizedException
 * triggers one token refresh and one retry, using the same polling scheme, and the session ends if
 * the refresh fails.
 */
package com.quadevio.nomadic.domain.usecase.app

import android.content.Context

import com.quadevio.nomadic.data.source.security.SecurityProviderListener
import com.quadevio.nomadic.domain.repository.NomadicAppRepository
import com.quadevio.nomadic.domain.repository.OfficeRepository
import com.quadevio.nomadic.domain.repository.ReservationRepository
import com.quadevio.nomadic.domain.repository.SecurityRepository
import com.beldenor.library2.domain.exception.UnauthorizedException
import com.beldenor.library2.domain.model.AppLanguage
import com.beldenor.library2.domain.repository.AppLanguagesRepository
import com.beldenor.library2.domain.repository.EAppRepository
import com.beldenor.library2.domain.repository.QuadevioUserRepository
import com.beldenor.library2.domain.usecase.UseCase

import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

class LanguageDeviceChangedUseCase @Inject constructor(
    private val nomadicAppRepository: NomadicAppRepository,
    private val appLanguagesRepository: AppLanguagesRepository,
    private val officeRepository: OfficeRepository,
    private val reservationRepository: ReservationRepository,
    private val securityRepository: SecurityRepository,
    private val appRepository: EAppRepository,
    private val quadevioRepository: QuadevioUserRepository
) : UseCase<Boolean, UseCase.None>() {

    override fun runInBackground(params: UseCase.None, context: Context): Boolean =
        checkLanguage(params, context, true)

    private fun checkLanguage(params: UseCase.None, context: Context, canRetry: Boolean): Boolean {
        return try {
            // Compares the stored language name with the device locale string, such as "en_US" for
            // English (US), then with the language picked for it.
            val stored = nomadicAppRepository.getLanguageApp().name
            val device = Locale.getDefault().toString()
            if (stored != device) {
                // Only an exact name match counts. With device "en_GB" and only "en_US" available,
                // nothing matches and es_ES is used.
                val language = appLanguagesRepository.getLanguageAvailable().filter {
                    it.name == device
                }.firstOrNull()
                    ?: AppLanguage("es_ES")
                // Worked case: stored "es_ES", device "fr_FR", and no fr_FR among the available
                // languages. The fallback equals the stored name, so nothing is written and false
                // is returned, and no refetch happens on each run.
                if (language.name != stored) {
                    nomadicAppRepository.setLanguageApp(language)
                    // The fetches run after the new language is saved. If one throws
                    // UnauthorizedException, the retry finds the names already matching and
                    // returns false without fetching again.
                    officeRepository.fetchOfficeList()
                    reservationRepository.fetchMyReservationsList()
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } catch (exception: UnauthorizedException) {
            // The first pass gets canRetry true and the retry gets false, so a second rejection is
            // rethrown instead of refreshing again.
            if (!canRetry) throw exception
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
                Thread.sleep(1000)
            }
            // After a good refresh the whole check runs once more. A failed refresh logs out and
            // reports false.
            if (refreshToken.get()!!) {
                checkLanguage(params, context, false)
            } else {
                logout()
                false
            }
        }
    }

    /**
     * An exception from either repository call still propagates out of checkLanguage after
     * quadevioRepository.logout runs.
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
