/*
 * Gson model for an area with workplace counts and its workplace list; every field except the list
 * may be null.
 */
package com.quadevio.nomadic.data.source.remote.model

import com.google.gson.annotations.SerializedName

class AreaService(
    @SerializedName("IdArea") val id: String?,
    @SerializedName("AreaName") var name: String?,
    @SerializedName("totalWorkplaces") val totalWorkplaces: Int?,
    @SerializedName("freeWorkplaces") val freeWorkplaces: Int?,
    @SerializedName("workplaces") val workplaces: List<WorkplaceService>
) {
    /**
     * Builds an area known only by its id; name and both counts stay null.
     */
    constructor(id: String, workplaces: List<WorkplaceService>) : this(
        id,
        null,
        null,
        null,
        workplaces
    )

    /**
     * Builds an area from workplaces alone; every other field is null.
     */
    constructor(workplaces: List<WorkplaceService>) : this(null, null, null, null, workplaces)
}
