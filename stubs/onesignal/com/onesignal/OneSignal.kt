/*
 * Stand-in for the OneSignal 3.x push SDK (not served at the version the app calls). It does no
 * network work: it keeps what the app sets on it (handlers, subscription observers) and the
 * subscription state, and lets a test or the start example deliver a notification or a
 * subscription change to what the app registered.
 */
package com.onesignal

import android.content.Context
import org.json.JSONObject

object OneSignal {

    enum class OSInFocusDisplayOption { None, InAppAlert, Notification }

    interface NotificationOpenedHandler {
        fun notificationOpened(result: OSNotificationOpenResult?)
    }

    interface NotificationReceivedHandler {
        fun notificationReceived(notification: OSNotification?)
    }

    class Builder internal constructor(val context: Context) {
        var inFocusDisplayType = OSInFocusDisplayOption.InAppAlert
        var unsubscribeWhenNotificationsAreDisabled = false
        var openedHandler: NotificationOpenedHandler? = null
        var receivedHandler: NotificationReceivedHandler? = null

        fun inFocusDisplaying(option: OSInFocusDisplayOption) = apply { inFocusDisplayType = option }

        fun unsubscribeWhenNotificationsAreDisabled(set: Boolean) =
            apply { unsubscribeWhenNotificationsAreDisabled = set }

        fun setNotificationOpenedHandler(handler: NotificationOpenedHandler) = apply { openedHandler = handler }

        fun setNotificationReceivedHandler(handler: NotificationReceivedHandler) = apply { receivedHandler = handler }

        fun init() {
            initialised = this
        }
    }

    /** What the app set with startInit(...).init(), or null before that. */
    var initialised: Builder? = null
        private set
    private val observers = mutableListOf<OSSubscriptionObserver>()
    private var subscription = OSSubscriptionState(false, null)

    fun startInit(context: Context) = Builder(context)

    fun addSubscriptionObserver(observer: OSSubscriptionObserver) {
        observers += observer
    }

    fun getPermissionSubscriptionState() = OSPermissionSubscriptionState(subscription)

    /** The device is (un)subscribed with [userId]: every registered observer is told. */
    fun changeSubscription(subscribed: Boolean, userId: String?) {
        val changes = OSSubscriptionStateChanges(subscription, OSSubscriptionState(subscribed, userId))
        subscription = changes.to
        observers.toList().forEach { it.onOSSubscriptionChanged(changes) }
    }

    /** A notification with [additionalData] arrives while the app runs. */
    fun receive(additionalData: JSONObject) {
        initialised?.receivedHandler?.notificationReceived(OSNotification(OSNotificationPayload(additionalData)))
    }

    /** The user opens a notification with [additionalData]. */
    fun open(additionalData: JSONObject) {
        initialised?.openedHandler?.notificationOpened(
            OSNotificationOpenResult(OSNotification(OSNotificationPayload(additionalData))))
    }

    /** Forgets what the app set, as a new process would. */
    fun reset() {
        initialised = null
        observers.clear()
        subscription = OSSubscriptionState(false, null)
    }
}

class OSPermissionSubscriptionState(val subscriptionStatus: OSSubscriptionState)

class OSSubscriptionStateChanges(val from: OSSubscriptionState, val to: OSSubscriptionState)

interface OSSubscriptionObserver {
    fun onOSSubscriptionChanged(stateChanges: OSSubscriptionStateChanges?)
}

class OSNotificationPayload(val additionalData: JSONObject?)

class OSNotification(val payload: OSNotificationPayload)

class OSNotificationOpenResult(val notification: OSNotification)
