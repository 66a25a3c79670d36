/*
 * Performs a check-in from scanned QR data and reports the outcome through one of four callbacks.
 * The check-in is made either against a reservation the caller passes in or against today's
 * reservation found in the repository. The QR text is parsed as JSON for its code. That code is
 * compared with the reservation's free-seating code, or looked up as a workplace when no
 * reservation is passed. Work runs on the IO dispatcher inside a coroutine launched on the main
 * dispatcher, and any exception, including QRNotValidException, reaches onError.
 */
package com.quadevio.nomadic.domain.usecase.reservations

import com.applandeo.materialcalendarview.utils.DateUtils
import com.quadevio.nomadic.domain.exception.QRNotValidException
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.domain.model.Workplace
import com.quadevio.nomadic.domain.repository.ReservationRepository
import com.quadevio.nomadic.domain.repository.WorkplaceRepository
import com.quadevio.nomadic.domain.usecase.util.getEndDateFromToday
import com.quadevio.nomadic.domain.usecase.util.getStartDateFromToday
import com.beldenor.library2.domain.exception.HttpException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class MakeCheckInUseCase @Inject constructor(private val reservationRepository: ReservationRepository, private val workplaceRepository: WorkplaceRepository) {
    fun executeAsync(qrData: String, reservation:Reservation?, onSuccess: (Reservation)->Unit, onReservationIsChecked: (Reservation)->Unit, onMakeReserveInSitu: (Workplace)->Unit, onError: (Throwable)->Unit){
        GlobalScope.launch(Dispatchers.Main) {
            try {
                withContext(Dispatchers.IO) {
                    val code = getCodeFromQR(qrData)
                    // getCodeFromQR yields null for text that is not a JSON object and an empty
                    // string when the object has no code field, so both cases end here.
                    if(code.isNullOrEmpty()){
                        throw QRNotValidException("")
                    }
                    reservation?.let {
                        // A passed reservation is checked in only when its free-seating code
                        // equals the scanned code; a scanned code that differs throws instead.
                        if(reservation.freeSeatingCode == code){
                            val checkedReservation = makeCheckIn(reservation, code)
                            onSuccess(checkedReservation)
                        }else{
                            throw QRNotValidException("")
                        }
                    } ?: run {
                        var workplace = try {
                            getWorkplaceInfoWS(code)
                        } catch (e: HttpException) {
                            Timber.w(e)
                            // A lookup failing with the message "Not Found" is not treated as an
                            // error: a placeholder workplace holding only the scanned code lets
                            // the flow below offer an in-situ reservation, while any other HTTP
                            // failure reaches onError.
                            if("Not Found"==e.message){
                                //Code not valid make reserve in situ
                                Workplace(false, "", "", "", "", 0.0, 0.0, code, "", "")
                            } else{
                                throw e
                            }
                        }
                        var currentReservation:Reservation? = null
                        // Keeps the last reservation, in list order, that starts today and was not
                        // cancelled by the system; with two such entries, the second one wins.
                        reservationRepository.myReservationList().forEach { r ->
                            if (DateUtils.isCurrentDay(r.startDate) && !r.isCanceledBySytem) {
                                currentReservation = r
                            }
                        }
                        // The looked-up workplace is attached before the code comparisons, so
                        // every callback that receives this reservation sees it with that
                        // workplace set.
                        currentReservation?.workplace = workplace
                        currentReservation?.apply {
                            // An already checked-in reservation never calls check-in again; it is
                            // either reported as checked or redirected to an in-situ reservation.
                            if(isChecked) {
                                if(freeSeatingCode == workplace.code) {   //Code valid and the reservation associate
                                    onReservationIsChecked(currentReservation!!)
                                    return@withContext
                                } else {    //Workplace code not same with associated to reservation
                                    onMakeReserveInSitu(workplace)
                                    return@withContext
                                }
                            }else {
                                if(freeSeatingCode == workplace.code) {   //Code valid and the reservation associate
                                    val checkedReservation = makeCheckIn(this, code)
                                    onSuccess(checkedReservation)
                                    return@withContext
                                } else {    //Error workplace code not same with associated to reservation
                                    throw QRNotValidException("")
                                }
                            }
                        } ?: run {
                            //Code valid but without reservation
                            onMakeReserveInSitu(workplace)
                            return@withContext
                        }
                    }
                }
            }catch(e: Exception){
                onError(e)
            }
        }
    }

    /**
     * Mutates and returns the same reservation object. The scanned code is written onto its
     * workplace if it has one. isChecked becomes true only when the repository reports success. If
     * the repository returns false, the flag keeps its earlier value, and the caller still passes
     * the reservation to onSuccess.
     */
    private fun makeCheckIn(reservation: Reservation, code:String): Reservation {
        return reservation.apply {
            reservation.workplace?.code = code
            if (reservationRepository.checkInReservation(reservation)) {
                this.isChecked = true
            }
        }
    }

    private fun getWorkplaceInfoWS(code:String):Workplace{
        if(code.isEmpty()) throw QRNotValidException("")
        return workplaceRepository.getWorkplaceInfoFromCodeInDate(code, getStartDateFromToday(), getEndDateFromToday())
    }

    private fun getCodeFromQR(qrData:String):String?{
        var code: String? = null
        try {
            val qrCodeObject = JSONObject(qrData)
            // optString returns an empty string rather than throwing when the key is missing.
            code = qrCodeObject.optString("code")
        }catch (e: JSONException){
            return null
        }
        return code
    }
}
