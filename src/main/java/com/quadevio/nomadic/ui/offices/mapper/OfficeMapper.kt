/*
 * Converts one domain Office to an OfficeUI the same way; a null Office gives id 0, an empty name
 * and an empty image.
 */
package com.quadevio.nomadic.ui.offices.mapper

import com.quadevio.nomadic.domain.model.Office
import com.quadevio.nomadic.ui.base.BaseMapper
import com.quadevio.nomadic.ui.offices.model.OfficeUI

object OfficeMapper : BaseMapper<Office, OfficeUI> {
    override fun mapFrom(type: Office?): OfficeUI {
        return type?.let { OfficeUI(it.id, it.descCity.plus(" - ").plus(it.name), it.imageUrl) } ?: OfficeUI(0, "","")
    }
}
