/*
 * Gson model for a personal-data reply: the DatosPersonales payload arrives together with an
 * ErrorCode and ErrorDescription pair.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class DatosPersonalesResponse(
        @SerializedName("DatosPersonales") val datosPersonales: DatosPersonales,
        @SerializedName("ErrorCode") val errorCode: Int,
        @SerializedName("ErrorDescription") val errorDescription: String
)
