/*
 * Request envelope pairing a UserRequest, sent as "User", with an optional "Language" string.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.beldenor.library2.data.source.remote.model.UserRequest
import com.google.gson.annotations.SerializedName

class BaseRequest(
    @SerializedName("User") val user: UserRequest,
    @SerializedName("Language") val language: String?
)
