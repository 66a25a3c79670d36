/*
 * Innermost element of the device registration body, holding one nullable "device_ID" string.
 */
package com.beldenor.library2.data.source.remote.model.registerDevice

import com.google.gson.annotations.SerializedName

class DeviceIdRequest(
    @SerializedName("device_ID")
    val deviceId: String?
)
