/*
 * Gson model for a floor: its "descFloor" text and the AreaResponse list read from "area".
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class FloorResponse(
    @SerializedName("descFloor") val descFloor: String,
    @SerializedName("area") val areaResponseService: List<AreaResponse>
)
