/*
 * Token reply parsed by Gson into an error code and message, a token that may be absent, and a
 * validity flag.
 */
package com.beldenor.library2.data.source.remote.model.token

import com.google.gson.annotations.SerializedName

class TokenResponse(
        @SerializedName("ErrorCode")
        val errorCode: String,
        @SerializedName("ErrorMessage")
        val errorMessage: String,
        @SerializedName("IdToken")
        val token: String?,
        @SerializedName("TokenValido")
        val isValidToken: Boolean
)
