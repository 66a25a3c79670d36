/*
 * Turns a OneSignal notification-opened callback into a domain Notification. NotificationUtil
 * builds it from the payload's additional data, and the listener is called only when that result
 * is not null.
 */
package com.quadevio.nomadic.core.pushnotification

import com.quadevio.nomadic.domain.model.NotificationUtil
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal

class NomadicNotificationOpenedHandler(private val onNotificationOpenedListener: OnNotificationOpenedListener)
    : OneSignal.NotificationOpenedHandler {

    override fun notificationOpened(result: OSNotificationOpenResult?) {
        // A null result fails here with a null-pointer exception before the listener is reached.
        val data = result!!.notification.payload.additionalData

        val notification = NotificationUtil().provideNotification(data)

        notification?.let {
            onNotificationOpenedListener.onNotificationOpened(notification)
        }
    }
}
