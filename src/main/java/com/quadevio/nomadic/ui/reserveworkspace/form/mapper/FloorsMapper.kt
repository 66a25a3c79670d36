/*
 * Builds the floor spinner content from a search: a select-floor prompt, then one label per
 * building floor, plus the index of the floor held in buildingFloorAreas.
 */
package com.quadevio.nomadic.ui.reserveworkspace.form.mapper

import android.content.Context
import com.quadevio.nomadic.R
import com.quadevio.nomadic.domain.model.SearchWorkplace
import com.quadevio.nomadic.ui.reserveworkspace.form.model.SpinnerUI

object FloorsMapper {
    fun mapFrom(context: Context, searchWorkplace: SearchWorkplace): SpinnerUI {
        val floors = searchWorkplace.building?.buildingFloor
        val itemSelected = floors?.indexOf(searchWorkplace.buildingFloorAreas)

        val data = mutableListOf(context.getString(R.string.reserve_workspace_select_floor))
        searchWorkplace.building?.buildingFloor?.forEach {
            // Each label fills the general_floor format string with that floor's descFloor.
            data.add(context.getString(R.string.general_floor, it.descFloor))
        }

        return SpinnerUI(data, itemSelected ?: 0)
    }
}
