/*
 * Turns a OneSignal notification-received callback into a domain Notification built by
 * NotificationUtil from the payload's additional data. The listener is skipped when the conversion
 * returns null.
 */
package com.quadevio.nomadic.core.pushnotification

import com.quadevio.nomadic.domain.model.NotificationUtil
import com.onesignal.OSNotification
import com.onesignal.OneSignal

class NomadicNotificationReceivedHandler(private val onNotificationReceivedListener: OnNotificationReceivedListener)
    : OneSignal.NotificationReceivedHandler {

    override fun notificationReceived(notification: OSNotification?) {
        val data = notification!!.payload.additionalData

        // This local shadows the notification parameter, so the let block below sees the domain
        // object.
        val notification = NotificationUtil().provideNotification(data)

        notification?.let {
            onNotificationReceivedListener.onNotificationReceived(notification)
        }

    }
}
