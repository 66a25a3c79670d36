/*
 * Serializable data holder where only id and name count in equality, hashing and copying.
 */
package com.quadevio.nomadic.domain.model

import java.io.Serializable

data class Area(val id: Int, val name: String) : Serializable {
    var buildingFloor: BuildingFloor? = null
    var workplaces: List<Workplace>? = null
    var totalWorkplaces: Int = 0
    var availableWorkplaces: Int = 0
}
