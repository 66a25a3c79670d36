/*
 * Keeps workplace-search state in one injected singleton that all its users share. cleanData
 * clears the area, results, chosen workplace and dates, but keeps building and buildingFloorAreas.
 */
package com.quadevio.nomadic.domain.model

import com.quadevio.nomadic.data.source.remote.model.Area
import com.quadevio.nomadic.data.source.remote.model.Building
import com.quadevio.nomadic.data.source.remote.model.BuildingFloor

import java.util.ArrayList
import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchWorkplace @Inject constructor() {
  var workplaceOffices: List<Workplace>? = null
  var workplaceOffice: Workplace? = null
  /**
   * A list of start dates, while endDate holds a single date.
   */
  var startDate: ArrayList<Date>? = null
  var areaFloor: Area? = null
  var buildingFloorAreas: BuildingFloor? = null
  var building: Building? = null
  var endDate: Date? = null

  fun cleanData() {
    areaFloor = null
    workplaceOffices = null
    workplaceOffice = null
    startDate = null
    endDate = null
  }
}
