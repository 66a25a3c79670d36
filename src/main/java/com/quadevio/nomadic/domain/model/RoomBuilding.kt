/*
 * Describes a building with bookable floors, its office and its country.
 */
package com.quadevio.nomadic.domain.model

import java.io.Serializable

data class RoomBuilding(
        val buildingName: String,
        val floors: List<String>,
        val officeId: String,
        val officeName: String,
        val countryName: String): Serializable {
    override fun equals(other: Any?): Boolean {
        // Only buildingName counts, so same-named buildings in different offices are treated as
        // equal.
        return (other as? RoomBuilding)?.buildingName == buildingName
    }

    override fun hashCode(): Int {
        return buildingName.hashCode()
    }

}
