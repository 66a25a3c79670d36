/*
 * One error entry: a code, its message text under ErrorMsj, and the ServiceID it refers to.
 */
package com.quadevio.movilidadit.versioncontrol.data.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("ErrorCode")
    val errorCode: String,

    @SerializedName("ErrorMsj")
    val errorMsj: String,

    @SerializedName("ServiceID")
    val serviceId: String
)
