/*
 * Request body of login, MAC, token and application identifiers, a photo option and a type,
 * nesting a DatosEmpleadoRequest; only mac and iDtoken are read-only.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class DatosPersonalesRequest(
    @SerializedName("Login") var login: String,
    @SerializedName("Mac") val mac: String,
    @SerializedName("IDtoken") val iDtoken: String,
    @SerializedName("IdApplication") var idApplication: String,
    @SerializedName("OpcionFoto") var opcionFoto: String,
    @SerializedName("Type") var type: String,
    @SerializedName("DatosEmpleado") var datosEmpleado: DatosEmpleadoRequest
)
