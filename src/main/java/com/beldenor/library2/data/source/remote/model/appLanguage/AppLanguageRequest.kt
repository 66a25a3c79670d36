/*
 * Gson-mapped request body carrying a list of ServiceResponse entries under the JSON key
 * "Service".
 */
package com.beldenor.library2.data.source.remote.model.appLanguage

import com.beldenor.library2.data.source.remote.model.ServiceResponse
import com.google.gson.annotations.SerializedName

class AppLanguageRequest(
    @SerializedName("Service")
    val service: List<ServiceResponse>
)
