/*
 * Builds the area spinner content from a search: a select-area prompt first, then each area name
 * of the chosen floor, plus the stored area's index.
 */
package com.quadevio.nomadic.ui.reserveworkspace.form.mapper

import android.content.Context
import com.quadevio.nomadic.R
import com.quadevio.nomadic.domain.model.SearchWorkplace
import com.quadevio.nomadic.ui.reserveworkspace.form.model.SpinnerUI

object AreasMapper {
    fun mapFrom(context: Context, searchWorkplace: SearchWorkplace): SpinnerUI {
        val areas = searchWorkplace.buildingFloorAreas?.area
        // indexOf gives -1 when the stored area is absent; the 0 fallback applies only when there
        // is no area list.
        val itemSelected = areas?.indexOf(searchWorkplace.areaFloor)

        val data = mutableListOf(context.getString(R.string.reserve_workspace_select_area))
        searchWorkplace.buildingFloorAreas?.area?.forEach {
            data.add(it.name)
        }

        return SpinnerUI(data, itemSelected ?: 0)
    }
}
