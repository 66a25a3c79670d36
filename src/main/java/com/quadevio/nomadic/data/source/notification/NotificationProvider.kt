/*
 * Contract for scheduling a notification at a given time and for cancelling it.
 */
package com.quadevio.nomadic.data.source.notification

import java.util.Date

interface NotificationProvider {

    fun programNotification(time: Date)
    fun cancelNotification()

}
