/*
 * Gson request body that identifies the caller by login, token, MAC and application id, with an
 * optional name.
 */
package com.beldenor.library2.data.source.remote.model

import com.google.gson.annotations.SerializedName

class PersonalRequest(@SerializedName("Login") val login: String?,
                               @SerializedName("IDtoken")
                               val token: String?,
                               @SerializedName("Mac") val mac: String?,
                               @SerializedName("IdApplication")
                               val appId: String?,
                               @SerializedName("Nombre") val name: String?) {
    /**
     * The four-argument form leaves Nombre null, and by default Gson omits null fields from the
     * JSON unless serializeNulls is set.
     */
    constructor(login: String, token: String, mac: String, appId: String) : this(login, token, mac, appId, null)
}
