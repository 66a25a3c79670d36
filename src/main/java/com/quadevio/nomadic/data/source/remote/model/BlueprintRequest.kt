/*
 * Request body naming one building by integer id plus a list of date strings.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

class BlueprintRequest(
    @SerializedName("idBuilding") val id: Int,
    @SerializedName("dates") val dates: ArrayList<String>
)
