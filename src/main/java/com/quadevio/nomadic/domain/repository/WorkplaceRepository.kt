/*
 * Declares free-seating and workplace lookups, each as a blocking call and as LiveData, plus a
 * workplace's state looked up by code over a date range.
 */
package com.quadevio.nomadic.domain.repository

import androidx.lifecycle.LiveData
import com.quadevio.nomadic.domain.model.FreeSeating
import com.quadevio.nomadic.domain.model.Workplace
import com.beldenor.library2.domain.model.Resource
import java.util.Date

interface WorkplaceRepository {
    fun fetchFreeSeatingByOffice(idBuilding: Int): List<FreeSeating>

    fun freeSeatingListLive(): LiveData<Resource<List<FreeSeating>>>

    fun loadFreeSeating(): List<FreeSeating>
    /**
     * Nullable result, unlike fetchWorkplaceSelected, which always returns a Workplace for a code.
     */
    fun loadWorkplaceByCode(code: String): Workplace?
    fun workplaceByCodeListLive(): LiveData<Workplace>
    fun fetchWorkplaceSelected(code: String): Workplace
    fun workplaceListLive(): LiveData<Resource<List<Workplace>>>
    /**
     * The workplace's state for the given date range; an unknown code is an HttpException.
     */
    fun getWorkplaceInfoFromCodeInDate(
        code: String,
        startDate: Date,
        endDate: Date
    ): Workplace
}
