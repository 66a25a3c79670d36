/*
 * Gson model for a free-seating reply that carries only a code string.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

class FreeSeatingResponse(@SerializedName("code") val code: String)
