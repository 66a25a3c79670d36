/*
 * Books a workplace for the current search on the IO dispatcher and reports the outcome through
 * callbacks on the main thread. makeReservation first refreshes the user's reservation list, then
 * reserves either by the given code or by the searched area floor, both at the search's start
 * date. An ApiServiceException or an HTTP 409 switches to offering other buildings with free
 * workplaces. Any other failure goes to onError.
 */
package com.quadevio.nomadic.domain.usecase.reservations

import com.quadevio.nomadic.data.source.remote.model.Building
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.domain.repository.CountryRepository
import com.quadevio.nomadic.domain.repository.NomadicAppRepository
import com.quadevio.nomadic.domain.repository.OfficeRepository
import com.quadevio.nomadic.domain.repository.ReservationRepository
import com.beldenor.library2.domain.exception.ApiServiceException
import com.beldenor.library2.domain.exception.HttpException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class MakeReservationFromSearchingUseCase @Inject constructor(
    private val reservationRepository: ReservationRepository,
    private val nomadicAppRepository: NomadicAppRepository,
    private val officeRepository: OfficeRepository,
    private val countryRepository: CountryRepository
) {

    /**
     *
     * @param codeReservation code to reserve by; when null, the searched area floor is reserved
     *
     */
    fun makeReservation(
        onSuccessReservation: (Reservation) -> Unit,
        onOtherAvailableOffices: (List<Building>) -> Unit,
        codeReservation: String?,
        onError: (Throwable) -> Unit
    ) {
        // Launched on Dispatchers.Main so every callback runs on the main thread. GlobalScope ties
        // the job to no caller lifecycle, so it is not cancelled when the caller goes away.
        GlobalScope.launch(Dispatchers.Main, CoroutineStart.DEFAULT) {
            try {
                val reservation = withContext(Dispatchers.IO) {
                    try {
                        // A failed refresh is only printed, so it never stops the booking below.
                        reservationRepository.fetchMyReservationsListSyncronous()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val searchWorkplace = nomadicAppRepository.getSearchWorkplace()

                    // The search must hold a startDate, and an areaFloor when no code is given. A
                    // null there throws NullPointerException, which is neither case below, so it
                    // reaches onError.
                    if (codeReservation != null)
                        reservationRepository.makeReservationByCode(
                            codeReservation,
                            searchWorkplace.startDate!!
                        )
                    else
                        reservationRepository.makeReservation(
                            searchWorkplace.areaFloor!!,
                            searchWorkplace.startDate!!
                        )
                }

                onSuccessReservation(reservation)

            } catch (e: Exception) {
                e.printStackTrace()
                // Nothing could be booked (every date refused with 409, or an answer without a
                // reservation): the other buildings with free workplaces are offered instead.
                if (e is ApiServiceException || e is HttpException && e.httpError == 409) {
                    try {
                        // Only a failure while loading the alternatives reaches onError here. The
                        // original booking error is then dropped.
                        onOtherAvailableOffices(withContext(Dispatchers.IO) { otherAvailableBuildings() })
                    } catch (x: Exception) {
                        onError(x)
                    }
                } else {
                    onError(e)
                }
            }

        }
    }

    /** The buildings of every office, fetched afresh, that have free workplaces, but the searched one. */
    private fun otherAvailableBuildings(): List<Building> {
        val searched = nomadicAppRepository.getSearchWorkplace().building?.id
        // distinctBy keeps a building shared by several offices once. If no building was searched,
        // searched is null and only the free-workplace test removes entries.
        return countryRepository.getCountries().countryAny.offices.flatMap { it.buildings }
            .filter { it.id != searched && it.availableWorkplaces > 0 }.distinctBy { it.id }
    }
}
