/*
 * Gson-mapped reply holding a single non-null ErrorResponse, not a list as in the other replies,
 * plus the PersonalData found under "DatosPersonales".
 */
package com.beldenor.library2.data.source.remote.model.photoEmployee

import com.beldenor.library2.data.source.remote.model.ErrorResponse
import com.beldenor.library2.data.source.remote.model.PersonalData
import com.google.gson.annotations.SerializedName

class PhotoEmployeeResponse(
    @SerializedName("Error")
    val error: ErrorResponse,
    @SerializedName("DatosPersonales")
    val personalData: PersonalData
)
