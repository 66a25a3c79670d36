/*
 * Holds the state of a room search in one injected singleton, so every class that injects it
 * shares the same selections. cleanData resets the search inputs and results, but keeps the
 * country, building, office and floor selections and the country list.
 */
package com.quadevio.nomadic.domain.model

import com.quadevio.nomadic.data.source.remote.model.rooms.Building
import com.quadevio.nomadic.data.source.remote.model.rooms.Oficina
import com.quadevio.nomadic.data.source.remote.model.rooms.Pais
import com.quadevio.nomadic.data.source.remote.model.rooms.Planta

import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchRoom @Inject constructor() {
    var office: RoomBuilding? = null
    var room: Room? = null
    var offices: List<RoomBuilding>? = null
    var floor: String? = null
    var duration = 30
    var endDate: Date? = null
    var startDate: Date? = null
    var buildingSelected: Building? = null
    var countrySelected: Pais? = null
    var officeSelected:Oficina? = null
    var floorSelected: Planta? = null
    var countryList: List<Pais>? = null
    var participants: Int? = null
    var country: Pais? = null

    fun cleanData() {
        offices = null
        office = null
        floor = null
        room = null
        // Reset to 30, the same value the field starts with, so a cleaned search matches a fresh
        // one.
        duration = 30
        endDate = null
        startDate = null
        participants = null
    }
}
