/*
 * Serializable data holder where only name counts in equality; body properties are ignored.
 */
package com.quadevio.nomadic.domain.model

import java.io.Serializable

data class BuildingFloor(val name: String) : Serializable {
    var office: Office? = null
    var areas: List<Area>? = null
    var totalWorkplaces: Int = 0
    var availableWorkplaces: Int = 0
}
