package com.quadevio.nomadic.domain.usecase.reservations

import com.quadevio.nomadic.data.source.remote.model.Building
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.domain.repository.NomadicAppRepository
import com.quadevio.nomadic.domain.repository.OfficeRepository
import com.quadevio.nomadic.domain.repository.ReservationRepository
import com.beldenor.library2.domain.exception.ApiServiceException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Books a workplace from the stored search: by code when one is given, otherwise the searched area
 * floor, both for the search's start date.
 */
class MakeReservationFromSearchingUseCase @Inject constructor(
    private val reservationRepository: ReservationRepository,
    private val nomadicAppRepository: NomadicAppRepository,
    private val officeRepository: OfficeRepository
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
        // Launched on Main so both callbacks run on the main thread; repository calls move to IO
        // below.
        GlobalScope.launch(Dispatchers.Main, CoroutineStart.DEFAULT) {
            try {
                val reservation = withContext(Dispatchers.IO) {
                    // A failed refresh of my reservations is only logged, so booking still goes
                    // ahead.
                    try {
                        reservationRepository.fetchMyReservationsListSyncronous()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // startDate must be set; areaFloor too when no code is given. A null throws
                    // here and reaches onError.
                    val searchWorkplace = nomadicAppRepository.getSearchWorkplace()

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
                // An ApiServiceException stops after the stack trace; neither callback runs for
                // it.
                if (e !is ApiServiceException) {
                    onError(e)
                }
            }

        }
    }
}
