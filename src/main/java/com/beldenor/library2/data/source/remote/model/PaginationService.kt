/*
 * Gson model holding a page number and an element count, both sent as strings rather than numbers.
 */
package com.beldenor.library2.data.source.remote.model

import com.google.gson.annotations.SerializedName

class PaginationService(@SerializedName("NumeroPagina")
                                 val page: String,
                                 @SerializedName("NumeroElementos")
                                 val numElements: String)
