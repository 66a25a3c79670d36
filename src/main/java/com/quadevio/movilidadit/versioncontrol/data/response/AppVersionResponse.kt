/*
 * Top-level reply that Gson reads. It holds a Cabecera header plus Personal, Service and Error
 * lists, each matched to the exact JSON key in its annotation.
 */
package com.quadevio.movilidadit.versioncontrol.data.response

import com.google.gson.annotations.SerializedName

data class AppVersionResponse(
    @SerializedName("Cabecera")
    val cabecera: CabeceraResponse,

    @SerializedName("Personal")
    val personal: List<PersonalResponse>,

    @SerializedName("Service")
    val service: List<ServiceResponse>,

    @SerializedName("Error")
    val error: List<ErrorResponse>

)
