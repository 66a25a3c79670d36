/*
 * Wraps the list of Pais entries that Gson reads from the "listPaises" key of a rooms-structure
 * response.
 */
package com.quadevio.nomadic.data.source.remote.model.rooms

import com.google.gson.annotations.SerializedName

data class RoomsStructureResponse(@SerializedName("listPaises") val countries: List<Pais>)
