/*
 * Stand-in for the OneSignal 3.x subscription state (see OneSignal.kt beside it).
 */
package com.onesignal;

public class OSSubscriptionState {
    private final boolean subscribed;
    private final String userId;

    public OSSubscriptionState(boolean subscribed, String userId) {
        this.subscribed = subscribed;
        this.userId = userId;
    }

    public boolean getSubscribed() {
        return subscribed;
    }

    /** The device's id with the push service; null while not subscribed. */
    public String getUserId() {
        return userId;
    }
}
