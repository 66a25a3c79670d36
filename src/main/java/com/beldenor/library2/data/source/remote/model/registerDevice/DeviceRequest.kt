/*
 * Wraps a list of DeviceIdRequest under "devices", the middle layer of the registration body.
 */
package com.beldenor.library2.data.source.remote.model.registerDevice

import com.google.gson.annotations.SerializedName

class DeviceRequest(
    @SerializedName("devices")
    val devices: List<DeviceIdRequest>
)
