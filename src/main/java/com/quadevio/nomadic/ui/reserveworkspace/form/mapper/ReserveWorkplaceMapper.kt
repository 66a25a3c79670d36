/*
 * Turns either a search in progress or an existing workplace into the ResumeUI reservation
 * summary. Both paths share the date-list formatter, and each !! throws a NullPointerException
 * when its value is missing.
 */
package com.quadevio.nomadic.ui.reserveworkspace.form.mapper

import android.content.Context
import com.quadevio.nomadic.domain.model.SearchWorkplace
import com.quadevio.nomadic.domain.model.Workplace
import com.quadevio.nomadic.ui.reserveworkspace.form.model.ResumeUI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ReserveWorkplaceMapper {

    fun mapFrom(context: Context, searchWorkplace: SearchWorkplace): ResumeUI {

        // Floor text is the office's floorDesc when present; otherwise descFloor, a line break and
        // "Area " plus the area name, which prints "null" when no area is set.
        return ResumeUI(
            getFormattedSimpleDate(searchWorkplace.startDate),
            (searchWorkplace.building!!.descCity + " " + searchWorkplace.building!!.descName),
            searchWorkplace.workplaceOffice?.floorDesc
                ?: searchWorkplace.buildingFloorAreas!!.descFloor + "\n" + "Area " + searchWorkplace.areaFloor?.name,
            searchWorkplace.building!!.descAddress ?: "",
            searchWorkplace.workplaceOffice?.buildingName
        )
    }

    fun mapFromWorkplace(context: Context, workplace: Workplace?, startDate: ArrayList<Date>?): ResumeUI {

        return ResumeUI(
            getFormattedSimpleDate(startDate),
            (workplace!!.descCity + " " + workplace.floorDesc),
            workplace.floorDesc,
            workplace.descAddress,
            workplace.buildingName
        )
    }

    private fun getFormattedSimpleDateFull(context: Context, date: Date?): String {
        val formatDate = if (date != null)
            SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(
                date
            )
        else
            ""

        return formatDate.capitalize()
    }

    // Joins the dates with commas, breaking the line after the third and ending with a period
    private fun getFormattedSimpleDate(fechas: ArrayList<Date>?): String {
        // An empty list yields an empty string; a null list throws at the !! below.
        var text = ""
        var i = 0
        for (date in fechas!!) {
            i++
            val formatoCalendario = SimpleDateFormat("dd/MM/yyyy")
            val fecha = formatoCalendario.format(date)
            // The last-date check runs first, so three dates end "d3." rather than breaking; four
            // give "d1, d2, d3,\nd4." and later dates never break again.
            if (i == fechas.size)
                text += "$fecha."
            else if (i == 3)
                text += "$fecha,\n"
            else text += "$fecha, "
        }

        return text
    }
}
