/*
 * Application subclass that builds the Dagger graph lazily and, only on a non-emulator device,
 * starts debugging, analytics and push services. It also reacts to push subscription changes, to
 * opened notifications and to received cancellations. The component is created on the first access
 * of applicationComponent, so the inject in onCreate and every later use share one instance. The
 * class implements both notification listener interfaces and passes itself to the OneSignal
 * handlers it builds. A screen can register an OnCancelReservationListener, and the field holds
 * one listener at a time.
 */
package com.quadevio.nomadic.core

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration

import com.quadevio.nomadic.core.di.ApplicationComponent
import com.quadevio.nomadic.core.di.ApplicationModule
import com.quadevio.nomadic.core.di.DaggerApplicationComponent
import com.quadevio.nomadic.core.di.DatabaseModule
import com.quadevio.nomadic.core.di.RepositoryModule
import com.quadevio.nomadic.core.pushnotification.NomadicNotificationOpenedHandler
import com.quadevio.nomadic.core.pushnotification.NomadicNotificationReceivedHandler
import com.quadevio.nomadic.core.pushnotification.OnNotificationOpenedListener
import com.quadevio.nomadic.core.pushnotification.OnNotificationReceivedListener
import com.quadevio.nomadic.domain.model.Notification
import com.quadevio.nomadic.domain.model.NotificationType
import com.quadevio.nomadic.ui.main.MainActivity
import com.beldenor.library2.core.di.EApplicationModule
import com.beldenor.library2.core.util.DeviceUtil
import com.beldenor.library2.domain.usecase.UseCase
import com.facebook.stetho.Stetho
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges
import com.onesignal.OneSignal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NomadicApp : Application(), OSSubscriptionObserver,
                   OnNotificationOpenedListener, OnNotificationReceivedListener {

    private var onCancelReservationListener: OnCancelReservationListener? = null

    companion object {
        /**
         * Any Context works because the method resolves the application context, but the cast
         * fails if the app's Application is not a NomadicApp.
         */
        operator fun get(context: Context): NomadicApp {
            return context.applicationContext as NomadicApp
        }

        fun getVersion(): String {
            // The version is a hardcoded string literal.
            return "2.1.34(84)"
        }
    }

    // Di component
    val applicationComponent: ApplicationComponent by lazy {
        DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this))
            .databaseModule(DatabaseModule(this))
            .repositoryModule(RepositoryModule())
            .eApplicationModule(EApplicationModule(this))
            .build()
    }

    override fun onCreate() {
        super.onCreate()

        // On an emulator none of this setup runs, including inject and the OneSignal init, so the
        // push callbacks and the startup language check are skipped there.
        if (!DeviceUtil.isEmulator()) {
            Stetho.initializeWithDefaults(this)

            applicationComponent.inject(this)

            setUpCrashlytics()

            OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(NomadicNotificationOpenedHandler(this))
                .setNotificationReceivedHandler(NomadicNotificationReceivedHandler(this))
                .init()
            OneSignal.addSubscriptionObserver(this)

            // Both callbacks are empty, so the result on startup is ignored, unlike in
            // onConfigurationChanged, which restarts MainActivity.
            applicationComponent.languageDeviceChangedUseCase.executeAsync(UseCase.None(), {}, {}, this)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // When the use case reports true, MainActivity is relaunched. CLEAR_TOP removes the
        // activities above an existing instance, and NEW_TASK is required to start an activity
        // from an application Context.
        applicationComponent.languageDeviceChangedUseCase.executeAsync(UseCase.None(), {
            if (it == true) {
                val intent = Intent(applicationContext, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                applicationContext.startActivity(intent)
            }
        }, {}, this)
    }

    override fun onOSSubscriptionChanged(stateChanges: OSSubscriptionStateChanges?) {
        // stateChanges is asserted non-null, and only the unsubscribed-to-subscribed transition
        // enables push, and only the subscribed-to-unsubscribed transition disables it.
        if (!stateChanges!!.from.subscribed && stateChanges.to.subscribed) {
            val userId = stateChanges.to.userId
            // Use case calls run on the IO dispatcher in GlobalScope, so they are not tied to any
            // lifecycle and are never cancelled with one.
            GlobalScope.launch(Dispatchers.IO) {
                applicationComponent.pushNotificationChangeUseCase.onPushNotificationAvailable()
            }
        } else if (stateChanges.from.subscribed && !stateChanges.to.subscribed) {
            GlobalScope.launch(Dispatchers.IO) {
                applicationComponent.pushNotificationChangeUseCase.onPushNotificationDisabled()
            }
        }
    }

    private fun setUpCrashlytics() {
        AppCenter.start(this, "YOUR_APPCENTER_APP_SECRET",
            Analytics::class.java, Crashes::class.java)
    }

    override fun onNotificationOpened(notification: Notification) {
        // This call runs on the calling thread, unlike the subscription handlers, and finishes
        // before MainActivity is started in a new task.
        applicationComponent.pushNotificationChangeUseCase.onPushNotificationOpened(notification)
        val intent = Intent(applicationContext, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun onNotificationReceived(notification: Notification) {
        // Only CANCELLED notifications are forwarded, and only when a listener is set; otherwise
        // the notification is dropped here.
        if (notification.type == NotificationType.CANCELLED && onCancelReservationListener != null) {
            onCancelReservationListener!!.onCancelReservationNotification()
        }
    }

    fun setOnCancelReservationListener(onCancelReservationListener: OnCancelReservationListener?) {
        // Passing null clears the listener, and a second call replaces the first.
        this.onCancelReservationListener = onCancelReservationListener
    }

    interface OnCancelReservationListener {
        fun onCancelReservationNotification()
    }
}
