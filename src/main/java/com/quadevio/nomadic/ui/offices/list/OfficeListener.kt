/*
 * Callbacks for office rows: details by view and position, map by office.
 */
package com.quadevio.nomadic.ui.offices.list

import android.view.View
import com.quadevio.nomadic.ui.offices.model.OfficeUI

interface OfficeListener {
    fun seeDetails(view: View, position: Int)

    fun seeMap(office: OfficeUI)
}
