/*
 * Holds one reservation as Gson reads it from the server. Each property is filled from the JSON
 * key in its annotation, so the key strings must match the server, while the property names can
 * change freely.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

class ReserveList(
    @SerializedName("id") val id:Int,
    @SerializedName("startDate") val startDate:String,
    @SerializedName("endDate") val endDate:String,
    @SerializedName("freeseatingCode") val freeSeatingCode:String,
    @SerializedName("isChecked") val isChecked:Boolean,
    @SerializedName("isCanceledBySystem") val isCanceledBySystem:Boolean,
    @SerializedName("descCity") val descCity:String,
    @SerializedName("floorDesc") val floorDesc:String,
    @SerializedName("buildingName") val buildingName:String,
    @SerializedName("descAddress") val descAddress:String,
    @SerializedName("buildingLatitude") val buildingLatitude:Double,
    @SerializedName("buildingLongitude") val buildingLongitude:Double,
    @SerializedName("buildingPhoto") val buildingPhoto:String,
    @SerializedName("descArea") val descArea:String
)
