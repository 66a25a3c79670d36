/*
 * Offers offices as a blocking list and as LiveData wrapped in Resource; fetchOfficeImageList
 * returns nothing itself.
 */
package com.quadevio.nomadic.domain.repository

import androidx.lifecycle.LiveData
import com.quadevio.nomadic.domain.model.Office
import com.beldenor.library2.domain.model.Resource

interface OfficeRepository {
    fun fetchOfficeList(): List<Office>

    fun fetchOfficeImageList()

    fun officeListLive(): LiveData<Resource<List<Office>>>

    fun getOfficeImage(office: Office): String
}
