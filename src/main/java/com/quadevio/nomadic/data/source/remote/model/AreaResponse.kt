/*
 * Gson model mapping an area's JSON "id" and "name".
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class AreaResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)
