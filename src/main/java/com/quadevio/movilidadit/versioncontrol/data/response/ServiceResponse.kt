/*
 * Gson fills these three non-null string fields from the JSON keys ServiceID, SystemTarget and
 * ServiceName.
 */
package com.quadevio.movilidadit.versioncontrol.data.response

import com.google.gson.annotations.SerializedName

data class ServiceResponse(
    @SerializedName("ServiceID")
    val serviceID: String,

    @SerializedName("SystemTarget")
    val systemTarget: String,

    @SerializedName("ServiceName")
    val serviceName: String
)
