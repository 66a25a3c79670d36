/*
 * Request body that reserves by code for the given list of date strings.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

class ReserveByCodeRequest(
    @SerializedName("code") val code:String,
    @SerializedName("reserveDates") val dates: List<String>
)
