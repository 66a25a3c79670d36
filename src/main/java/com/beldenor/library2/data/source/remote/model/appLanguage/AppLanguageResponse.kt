/*
 * Gson-mapped reply pairing a "Service" list with an "Error" list that is declared nullable, so
 * readers of this reply must handle the error list being absent.
 */
package com.beldenor.library2.data.source.remote.model.appLanguage

import com.beldenor.library2.data.source.remote.model.ErrorResponse
import com.beldenor.library2.data.source.remote.model.ServiceResponse
import com.google.gson.annotations.SerializedName

class AppLanguageResponse(
    @SerializedName("Error")
    val error: List<ErrorResponse>?,
    @SerializedName("Service")
    val service: List<ServiceResponse>
)
