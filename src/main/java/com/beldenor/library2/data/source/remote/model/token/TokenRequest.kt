/*
 * Token request body serialized by Gson, carrying the user, token id, application id and mac, all
 * non-null.
 */
package com.beldenor.library2.data.source.remote.model.token

import com.google.gson.annotations.SerializedName

class TokenRequest(
        @SerializedName("Usuario")
        val user: String,
        @SerializedName("TokenId")
        val token: String,
        @SerializedName("IdApplication")
        val appId: String,
        @SerializedName("Mac")
        val mac: String)
