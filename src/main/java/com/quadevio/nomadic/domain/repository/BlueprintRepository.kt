/*
 * Supplies building blueprints as raw InputStreams: one for a building over several dates, one
 * placing a single workstation on a date.
 */
package com.quadevio.nomadic.domain.repository

import java.io.InputStream

interface BlueprintRepository {
    fun getBuildingBlueprint(buildingId: Int, dates: ArrayList<String>): InputStream

    fun getBuildingBlueprintOfWorkstation(
        buildingId: Int,
        floor: String,
        areaId: Int,
        workstationCode: String,
        reserveDate: String
    ): InputStream
}
