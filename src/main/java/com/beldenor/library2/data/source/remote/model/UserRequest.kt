/*
 * Gson request body carrying user, MAC, application id and an optional token; its key
 * idApplication starts lowercase, unlike IdApplication in PersonalRequest.
 */
package com.beldenor.library2.data.source.remote.model

import com.google.gson.annotations.SerializedName

class UserRequest(@SerializedName("User")
                           val user: String,
                           @SerializedName("Mac")
                           val mac: String,
                           @SerializedName("Token")
                           val token: String?,
                           @SerializedName("idApplication")
                           val appId: String)
