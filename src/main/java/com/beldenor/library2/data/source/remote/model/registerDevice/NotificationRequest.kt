/*
 * Holds a list of DeviceRequest under "notification", one layer above the device lists.
 */
package com.beldenor.library2.data.source.remote.model.registerDevice

import com.google.gson.annotations.SerializedName

class NotificationRequest(
    @SerializedName("notification")
    val notification: List<DeviceRequest>
)
