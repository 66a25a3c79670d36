/*
 * Names one service by its ServiceID and its SystemTarget, both held as non-null strings.
 */
package com.quadevio.movilidadit.versioncontrol.data.request

import com.google.gson.annotations.SerializedName

data class ServiceRequest(
    @SerializedName("ServiceID")
    val serviceID: String,

    @SerializedName("SystemTarget")
    val systemTarget: String,

)
