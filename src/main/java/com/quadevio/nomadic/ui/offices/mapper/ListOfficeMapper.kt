/*
 * Converts a domain Office list to OfficeUI items labelled "city - name" with the image URL; a
 * null list gives an empty list.
 */
package com.quadevio.nomadic.ui.offices.mapper

import com.quadevio.nomadic.domain.model.Office
import com.quadevio.nomadic.ui.base.BaseMapper
import com.quadevio.nomadic.ui.offices.model.OfficeUI

object ListOfficeMapper : BaseMapper<List<Office>, List<OfficeUI>> {
    override fun mapFrom(type: List<Office>?): List<OfficeUI> {
        return type?.map { OfficeUI(it.id, it.descCity.plus(" - ").plus(it.name), it.imageUrl) } ?: emptyList()
    }
}
