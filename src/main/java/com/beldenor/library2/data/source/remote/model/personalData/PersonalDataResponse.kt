/*
 * Gson-mapped reply carrying a string error code and description alongside a PersonalData object
 * from "DatosPersonales", whereas other replies here use ErrorResponse.
 */
package com.beldenor.library2.data.source.remote.model.personalData

import com.beldenor.library2.data.source.remote.model.PersonalData
import com.google.gson.annotations.SerializedName

class PersonalDataResponse(
    @SerializedName("ErrorCode")
    val errorCode: String,
    @SerializedName("ErrorDescription")
    val errorDescription: String,
    @SerializedName("DatosPersonales")
    val personalData: PersonalData
)
