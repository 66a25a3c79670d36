/*
 * Gson-mapped request body sending a PersonalRequest under "Personal" together with a "Service"
 * list of ServiceResponse entries, both required by the constructor.
 */
package com.beldenor.library2.data.source.remote.model.appVersion

import com.beldenor.library2.data.source.remote.model.PersonalRequest
import com.beldenor.library2.data.source.remote.model.ServiceResponse
import com.google.gson.annotations.SerializedName

class AppVersionRequest(
    @SerializedName("Personal")
    val personal: PersonalRequest,
    @SerializedName("Service")
    val service: List<ServiceResponse>
)
