/*
 * Connects push-notification events to the app's repositories. It registers or unregisters the
 * device for pushes, remembers which notification the user opened, and later turns an opened
 * check-in notification into the matching current reservation. Register and unregister errors are
 * printed and swallowed, so callers do not see them.
 */
package com.quadevio.nomadic.domain.usecase.app

import com.quadevio.nomadic.domain.model.NotificationType
import com.quadevio.nomadic.domain.model.Notification
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.domain.repository.NomadicAppRepository
import com.quadevio.nomadic.domain.repository.ReservationRepository
import com.beldenor.library2.domain.repository.EAppRepository

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PushNotificationUseCase @Inject constructor(
    private val appRepository: EAppRepository,
    private val nomadicAppRepository: NomadicAppRepository,
    private val reservationRepository: ReservationRepository
) {

    fun onPushNotificationOpened(notification: Notification) {
        nomadicAppRepository.setNotificationOpened(notification)
    }

    fun onPushNotificationAvailable() {
        try {
            appRepository.registerDevice(nomadicAppRepository.getIdForRegister())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onPushNotificationDisabled() {
        try {
            appRepository.unregisterDevice()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns at once and does its work in a GlobalScope coroutine. result is invoked from inside
     * the IO context, not on Main, and only when a reservation matches.
     */
    fun checkNotificationWasOpened(result: (Reservation) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                withContext(Dispatchers.IO) {
                    val notificationOpened = nomadicAppRepository.getNotificationOpened()
                    if (notificationOpened != null && notificationOpened.type == NotificationType.CHECK_IN) {
                        // The stored notification is cleared before the lookup, so each opened
                        // check-in is handled at most once, even when no reservation matches.
                        nomadicAppRepository.setNotificationOpened(null)

                        val reservation =
                            reservationRepository.myReservationList().firstOrNull {
                                it.freeSeatingCode == notificationOpened.workplaceName &&
                                        it.startDate!!.before(Date()) &&
                                        it.endDate!!.after(Date())
                            }
                        reservation?.let { result.invoke(it) }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
