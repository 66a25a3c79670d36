/*
 * Callback that receives the domain Notification built when a push notification is opened.
 */
package com.quadevio.nomadic.core.pushnotification

import com.quadevio.nomadic.domain.model.Notification

interface OnNotificationOpenedListener {
    fun onNotificationOpened(notification: Notification)
}
