/*
 * Gson model for an error body carrying a code and a message, both nullable and both with default
 * values.
 */
package com.beldenor.library2.data.source.remote.model

import com.google.gson.annotations.SerializedName

class ErrorResponse(@SerializedName("ErrorCode")
                             val errorCode: String? = "",
                             @SerializedName("ErrorMsj")
                             val errorMessage: String? = "")
