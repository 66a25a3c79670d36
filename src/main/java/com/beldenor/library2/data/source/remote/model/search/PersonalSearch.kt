/*
 * Gson request body for a personal search, where each property travels under the server's JSON
 * key. The secondary constructor builds a search by name alone and leaves every other field null.
 */
package com.beldenor.library2.data.source.remote.model.search

import com.google.gson.annotations.SerializedName

class PersonalSearch(
        @SerializedName("Login")
        val login: String?,
        @SerializedName("IDtoken")
        val token: String?,
        @SerializedName("Mac")
        val mac: String?,
        @SerializedName("IdApplication")
        val appId: String?,
        @SerializedName("Nombre")
        val name: String?,
        @SerializedName("DatosEmpleado")
        val employeeData: StatusEmployeeData?
) {
    constructor(name: String?) : this(null, null, null, null, name, null)
}
