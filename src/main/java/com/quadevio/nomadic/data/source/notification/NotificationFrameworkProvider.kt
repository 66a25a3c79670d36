package com.quadevio.nomadic.data.source.notification

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import java.util.Date

import javax.inject.Inject

/**
 * Schedules one exact wall-clock alarm that broadcasts to AlarmReceiver.
 */
class NotificationFrameworkProvider @Inject constructor(
    val application: Application,
    private val alarmManager : AlarmManager
) : NotificationProvider {

    /**
     * With RTC_WAKEUP the trigger time is wall-clock milliseconds since the epoch, and the device
     * wakes to deliver it.
     */
    private var alarmType = AlarmManager.RTC_WAKEUP
    private val alarmIntent : PendingIntent

    init {
        val intent = Intent(application, AlarmReceiver::class.java)
        // This is built once so that scheduling and cancelling always refer to the same
        // PendingIntent.
        alarmIntent = PendingIntent.getBroadcast(application,0,intent,0)
    }

    /**
     * A time that is not in the future only clears the pending alarm.
     */
    override fun programNotification(time: Date) {
        //In case there was a previous scheduled notification
        cancelNotification()

        //Only schedule times that are still in the future
        if (Date().before(time)) {
            val timeMillis = time.time
            // From Android 6.0 (API level 23) on, the alarm is also allowed to fire while the device is idle
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                    alarmManager.setExactAndAllowWhileIdle(alarmType, timeMillis, alarmIntent)
                }
                else -> {
                    alarmManager.setExact(alarmType, timeMillis, alarmIntent)
                }
            }
        }
    }

    override fun cancelNotification() {
        alarmManager.cancel(alarmIntent)
    }

}
