/*
 * Gson maps a JSON object with the keys Mac, Login, IDtoken, IdApplication and
 * idInternalApplication onto this record, where only the first three are declared nullable.
 */
package com.quadevio.movilidadit.versioncontrol.data.response

import com.google.gson.annotations.SerializedName

data class PersonalResponse(
    @SerializedName("Mac")
    val mac: String?,
    @SerializedName("Login")
    val login: String?,
    @SerializedName("IDtoken")
    val idToken: String?,
    @SerializedName("IdApplication")
    val idApplication: Int,
    @SerializedName("idInternalApplication")
    val idInternalApplication: String
)
