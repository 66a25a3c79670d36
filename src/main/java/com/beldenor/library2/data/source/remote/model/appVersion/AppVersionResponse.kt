/*
 * Gson-mapped reply with the same shape as the language reply: a nullable "Error" list of
 * ErrorResponse beside a non-null "Service" list of ServiceResponse.
 */
package com.beldenor.library2.data.source.remote.model.appVersion

import com.beldenor.library2.data.source.remote.model.ErrorResponse
import com.beldenor.library2.data.source.remote.model.ServiceResponse
import com.google.gson.annotations.SerializedName

class AppVersionResponse(
    @SerializedName("Error")
    val error: List<ErrorResponse>?,
    @SerializedName("Service")
    val service: List<ServiceResponse>
)
