/*
 * Callback that receives the domain Notification built when a push notification arrives.
 */
package com.quadevio.nomadic.core.pushnotification

import com.quadevio.nomadic.domain.model.Notification

interface OnNotificationReceivedListener {
    fun onNotificationReceived(notification: Notification)
}
