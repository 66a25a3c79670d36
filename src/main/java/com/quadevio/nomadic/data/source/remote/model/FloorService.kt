/*
 * Gson model for a floor and its areas; id and name are nullable.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

class FloorService constructor(
    @SerializedName("IdFloor") val id: String?,
    @SerializedName("FloorName") var name: String?,
    @SerializedName("areas") val areas: List<AreaService>
) {
    /**
     * Builds a floor known only by id; name stays null.
     */
    constructor(id: String, areas: List<AreaService>) : this(
        id,
        null,
        areas
    )

    /**
     * Builds a floor from areas alone; id and name are null.
     */
    constructor(areas: List<AreaService>) : this(null, null, areas)
}
