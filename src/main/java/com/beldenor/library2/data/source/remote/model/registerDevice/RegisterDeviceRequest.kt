/*
 * Top of the registration body, so its JSON nests as
 * Notifications.notification[].devices[].device_ID beside "idAplication".
 */
package com.beldenor.library2.data.source.remote.model.registerDevice

import com.google.gson.annotations.SerializedName

class RegisterDeviceRequest(
    @SerializedName("idAplication")
    val appId: String,
    @SerializedName("Notifications")
    val notifications: NotificationRequest
)
