/*
 * Gson model of one phone entry with two numbers and an extension; UserApiMapper copies only the
 * first entry of the list.
 */
package com.beldenor.library2.data.source.remote.model

import com.google.gson.annotations.SerializedName

class EmployeePhone(@SerializedName("TELEPHONE1_NUMBER")
                             val phone1: String,
                             @SerializedName("TELEPHONE2_NUMBER")
                             val phone2: String,
                             @SerializedName("EXTENSION_NUMBER")
                             val extension: String)
