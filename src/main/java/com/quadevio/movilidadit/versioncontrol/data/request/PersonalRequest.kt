/*
 * Describes one Personal entry. Mac, Login and IDtoken may be null, and only IdApplication is
 * typed as non-null.
 */
package com.quadevio.movilidadit.versioncontrol.data.request

import com.google.gson.annotations.SerializedName

data class PersonalRequest(
    @SerializedName("Mac")
    val mac: String?,

    @SerializedName("Login")
    val login: String?,

    @SerializedName("IDtoken")
    val idToken: String?,

    @SerializedName("IdApplication")
    val idApplication: String,
)
