/*
 * Converts a list of remote Buildings to OfficeUI items, each labelled "city - name" and keeping
 * its id and photo; a null list yields an empty list.
 */
package com.quadevio.nomadic.ui.offices.mapper

import com.quadevio.nomadic.data.source.remote.model.Building
import com.quadevio.nomadic.ui.base.BaseMapper
import com.quadevio.nomadic.ui.offices.model.OfficeUI

object ListBuildingMapper :BaseMapper<List<Building>, List<OfficeUI>>{

    override fun mapFrom(type: List<Building>?): List<OfficeUI> {
        return type?.map {
            OfficeUI(it.id,it.descCity.plus(" - ").plus(it.descName), it.photo)
        } ?: emptyList()
    }
}
