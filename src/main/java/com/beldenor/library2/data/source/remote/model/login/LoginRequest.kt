/*
 * Gson-mapped login body in which each Kotlin property is renamed to its JSON key, and photo alone
 * has a default, so callers may leave it out.
 */
package com.beldenor.library2.data.source.remote.model.login

import com.google.gson.annotations.SerializedName

class LoginRequest(
    @SerializedName("Usuario")
    val user: String,
    @SerializedName("Password")
    val password: String,
    @SerializedName("Mac")
    val mac: String,
    @SerializedName("App")
    val appId: String,
    @SerializedName("Foto")
    val photo: String = ""
)
