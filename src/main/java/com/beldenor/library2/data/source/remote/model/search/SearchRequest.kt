/*
 * Top-level search body that Gson serializes, pairing the required personal criteria with optional
 * pagination.
 */
package com.beldenor.library2.data.source.remote.model.search

import com.beldenor.library2.data.source.remote.model.PaginationService
import com.google.gson.annotations.SerializedName

class SearchRequest(
        @SerializedName("Personal")
        val personal: PersonalSearch,
        @SerializedName("Paginacion")
        val pagination: PaginationService?
)
