/*
 * Converts one remote Building to an OfficeUI, joining city and name as "city - name"; a null
 * Building yields id 0 with an empty name and image.
 */
package com.quadevio.nomadic.ui.offices.mapper

import com.quadevio.nomadic.data.source.remote.model.Building
import com.quadevio.nomadic.ui.base.BaseMapper
import com.quadevio.nomadic.ui.offices.model.OfficeUI

object BuildingMapper : BaseMapper<Building, OfficeUI> {

    override fun mapFrom(type: Building?): OfficeUI {
        return type?.let {
            OfficeUI(it.id,it.descCity.plus(" - ").plus(it.descName), it.photo)
        } ?: OfficeUI(0, "","")
    }
}
