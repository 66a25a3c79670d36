/*
 * Callbacks for switching the workspace-reservation screens: form, manual form, loading,
 * reservation result, not found, error, available buildings and home. It also covers date
 * selection and manual-reservation validation, which is overloaded with and without a code.
 */
package com.quadevio.nomadic.ui.reserveworkspace

import com.quadevio.nomadic.data.source.remote.model.Building
import com.quadevio.nomadic.domain.model.Reservation

interface OnFragmentInteractionListener {

    fun onShowOffice()

    fun onDateSelected(dates: ArrayList<String>)

    fun onManualReservationValidation(enabled: Boolean, code: String?)

    fun onManualReservationValidation(enabled: Boolean)

    fun onManualButtonAnimation()

    fun onBlueprintButtonClicked()

    fun onFormScreen(goBack: Boolean)

    fun onFormManualScreen()

    fun onLoadingScreen()

    fun onReservationScreen(reservation: Reservation)

    fun onReservationNotFound()

    fun onReservationErrorScreen()

    fun onAvailableListOfficeScreen(buildings: List<Building>)

    fun onHomeScreen()
}
