/*
 * Request body whose two lists Gson writes under the JSON keys Personal and Service.
 */
package com.quadevio.movilidadit.versioncontrol.data.request

import com.google.gson.annotations.SerializedName

data class AppVersionRequest(
    @SerializedName("Personal")
    val personal: List<PersonalRequest>,

    @SerializedName("Service")
    val service: List<ServiceRequest>
)
