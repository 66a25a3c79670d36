/*
 * Nested object inside the Cabecera header. Name, Codigo and Fecha are all kept as unparsed
 * strings.
 */
package com.quadevio.movilidadit.versioncontrol.data.response

import com.google.gson.annotations.SerializedName

data class InterfaceOrigenResponse (
    @SerializedName("Name")
    val name: String,

    @SerializedName("Codigo")
    val codigo: String,

    @SerializedName("Fecha")
    val fecha: String
)
