package com.beldenor.library2.data.source.remote.model

import com.google.gson.annotations.SerializedName

/**
 * One property of a service; for the language service, its value is a locale such as "es_ES".
 */
class ServicePropertyResponse(@SerializedName("Value")
                              val value: String)
