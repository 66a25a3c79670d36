/*
 * Search reply parsed by Gson into an error block plus the list of matching personal records, each
 * read from the server's key names.
 */
package com.beldenor.library2.data.source.remote.model.search

import com.beldenor.library2.data.source.remote.model.ErrorResponse
import com.beldenor.library2.data.source.remote.model.PersonalData
import com.google.gson.annotations.SerializedName

class SearchResponse(
        @SerializedName(value = "Error")
        val error: ErrorResponse,
        @SerializedName("Personal")
        val personalData: List<PersonalData>
)
