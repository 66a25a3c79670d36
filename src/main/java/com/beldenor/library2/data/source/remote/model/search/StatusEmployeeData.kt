/*
 * Employee status wrapper that Gson maps from the uppercase STATUS key.
 */
package com.beldenor.library2.data.source.remote.model.search

import com.google.gson.annotations.SerializedName

class StatusEmployeeData(
    @SerializedName("STATUS")
        val status: String)
