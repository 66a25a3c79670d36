/*
 * Request body that reserves an area by numeric id for a list of date strings.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

class ReserveByAreaRequest(
    @SerializedName("id") val id: Int,
    @SerializedName("dateList") val dateList: List<String>
)
