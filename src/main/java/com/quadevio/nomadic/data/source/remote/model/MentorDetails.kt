/*
 * Gson model for a mentor's id, name, two surnames and network name, read from upper-case JSON
 * keys.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class MentorDetails(
        @SerializedName("ID") val id: Int,
        @SerializedName("NANE") val name: String,
        @SerializedName("SURNAME1") val surname1: String,
        @SerializedName("SURNAME2") val surname2: String,
        @SerializedName("NAME_NETWORK") val name_network: String)
