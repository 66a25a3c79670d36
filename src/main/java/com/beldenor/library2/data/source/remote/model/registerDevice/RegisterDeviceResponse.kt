/*
 * Gson-mapped registration reply whose only field is a nullable "Error" list of ErrorResponse
 * entries.
 */
package com.beldenor.library2.data.source.remote.model.registerDevice

import com.beldenor.library2.data.source.remote.model.ErrorResponse
import com.google.gson.annotations.SerializedName

class RegisterDeviceResponse(
    @SerializedName("Error")
    val error: List<ErrorResponse>?
)
