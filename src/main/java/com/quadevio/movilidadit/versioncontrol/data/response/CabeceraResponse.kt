/*
 * Header of the reply. Every value, including DateTime, stays a raw string, and InterfaceOrigen
 * holds a nested object with its own Name, Codigo and Fecha fields.
 */
package com.quadevio.movilidadit.versioncontrol.data.response

import com.google.gson.annotations.SerializedName

data class CabeceraResponse(
    @SerializedName("Origen")
    val origen: String,

    @SerializedName("TrackingID")
    val trackingID: String,

    @SerializedName("Proceso")
    val proceso: String,

    @SerializedName("DateTime")
    val dateTime: String,

    @SerializedName("InterfaceOrigen")
    val InterfaceOrigen: InterfaceOrigenResponse
)
