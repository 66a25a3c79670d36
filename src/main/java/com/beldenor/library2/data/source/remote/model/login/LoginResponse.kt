/*
 * Gson-mapped login reply holding an error code and message as strings, a token declared nullable,
 * and a boolean read from "TokenValido".
 */
package com.beldenor.library2.data.source.remote.model.login

import com.google.gson.annotations.SerializedName

class LoginResponse(
    @SerializedName("ErrorCode")
    val errorCode: String,
    @SerializedName("ErrorMessage")
    val errorMessage: String,
    @SerializedName("IdToken")
    val token: String?,
    @SerializedName("TokenValido")
    val isValidToken: Boolean
)
