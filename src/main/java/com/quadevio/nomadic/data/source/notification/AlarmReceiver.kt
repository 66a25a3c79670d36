/*
 * Posts one reminder notification whenever a broadcast reaches this receiver. onReceive builds a
 * channel id and name from the package name and registers the channel through
 * createNotificationChannel. It then builds a notification that opens the app's launch activity
 * when tapped and dismisses itself. The channel has to exist before notify is called, or Android
 * 8.0 and later will not show the notification.
 */
package com.quadevio.nomadic.data.source.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.quadevio.nomadic.R

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // With a null context nothing is posted and the broadcast is ignored.
        if (context != null){
            // For a package named a.b the id is a.b_notification_channel_id, so every alarm reuses
            // the same channel.
            val NOTIFICATION_CHANNEL_ID = "${context.packageName}_notification_channel_id"
            val NOTIFICATION_CHANNEL_NAME = "${context.packageName}_notification_channel_name"

            createNotificationChannel(context, NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);

            //Acción al hacer clic sobre la notificación
            val pendingIntent = PendingIntent.getActivity(context, 0, context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent(), 0);

            //Creación de la notificación
            val mNotifyBuilder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_onesignal_default)
                .setContentTitle(context.getString(R.string.notification_title))
                .setContentText(context.getString(R.string.notification_subtitle))
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(context.getString(R.string.notification_subtitle))
                )
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setVibrate(longArrayOf(100, 200, 500, 500, 500, 1000))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

            //Despligue de la notificación
            val mNotificationManager =
                context.let {
                    NotificationManagerCompat.from(it)
                }
            // The id is always 0, so a new alarm replaces a notification from this receiver that
            // is still showing instead of adding a second one.
            mNotificationManager.notify(
                0,
                mNotifyBuilder.build()
            )
        }
    }

    private fun createNotificationChannel(context: Context, channelId: String, channelName: String, importance: Int) {

        // Channels exist only from API 26. Below that nothing is created, and the builder ignores
        // the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channelId, channelName, importance)
            notificationChannel.description = channelName

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Registering an id that already exists does not create a second channel, so calling
            // this on every alarm leaves a single channel.
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }
}
