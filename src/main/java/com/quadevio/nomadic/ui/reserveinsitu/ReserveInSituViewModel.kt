/*
 * Runs the screen for reserving a workplace on the spot. onCreate stores the chosen workplace and
 * posts whether it is free. The main button then either requests the reservation or acts as a back
 * button. Use-case callbacks report each outcome to the view through single-shot events or the
 * reservation LiveData. allowBackButton is false while a request is pending, and pressButtonGoBack
 * decides whether the button reserves or leaves; onCreate must run before any handler because it
 * sets the lateinit workplace and mainActivity.
 */
package com.quadevio.nomadic.ui.reserveinsitu

import android.app.Application
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.domain.model.Workplace
import com.quadevio.nomadic.domain.usecase.office.OfficeListUseCase
import com.quadevio.nomadic.domain.usecase.reservations.MakeReservationInSituUseCase
import com.quadevio.nomadic.domain.usecase.reservations.MyReservationsUseCase
import com.quadevio.nomadic.ui.base.ParentViewModel
import com.quadevio.nomadic.ui.base.SingleLiveEvent
import com.quadevio.nomadic.ui.main.MainActivity
import com.beldenor.library2.domain.exception.NoConnectionException
import com.beldenor.library2.domain.exception.UnauthorizedException
import javax.inject.Inject

class ReserveInSituViewModel(private val mApp: Application) : ParentViewModel(mApp) {

    //<editor-fold desc="Injections">
    @Inject
    lateinit var makeReservationInSituUseCase: MakeReservationInSituUseCase

    @Inject
    lateinit var officeListUseCase: OfficeListUseCase

    @Inject
    lateinit var myReservationsUseCase: MyReservationsUseCase

    init {
        // Injection runs at construction, so the lateinit use cases are set before any handler can
        // use them.
        viewModelComponent.inject(this)
    }
    //</editor-fold>

    lateinit var mainActivity: MainActivity

    /**
     * When true, the main button navigates back instead of reserving; it starts true for an
     * occupied workplace and becomes true after a successful reservation.
     */
    private var pressButtonGoBack: Boolean = false
    private var workplaceIsAvailable: Boolean = false
    private lateinit var workplaceSelected: Workplace

    val imageBase64 = SingleLiveEvent<String>()
    val workplaceAvailable = SingleLiveEvent<Workplace>()
    val workplaceNotAvailable = SingleLiveEvent<Workplace>()
    val startLoading = SingleLiveEvent<Void>()
    val mReservation = MutableLiveData<Reservation>()

    val showCancelReservationTodayModal = SingleLiveEvent<Void>()
    val showChangeWorkplaceModal = SingleLiveEvent<Void>()
    val showServerError = SingleLiveEvent<Boolean>()
    val showSessionExpiredModal = SingleLiveEvent<Void>()

    val goBack = SingleLiveEvent<Void>()

    private var allowBackButton: Boolean = true
    /**
     * When false, leaving the screen also reopens the QR scanner.
     */
    private var workplaceScanIsAvailable: Boolean = true

    fun onCreate(workplace: Workplace) {
        // Throws if MainActivity.instance is null at this point.
        mainActivity = MainActivity.instance!!

        workplaceSelected = workplace
        workplaceIsAvailable = workplace.isAvailable

        // An occupied workplace cannot be reserved, so the main button only leaves.
        pressButtonGoBack = !workplaceIsAvailable

        if (workplace.buildingPhoto != null) imageBase64.postValue(workplace.buildingPhoto)

        if (workplaceIsAvailable) {
            // La planta seleccionada está libre
            workplaceAvailable.postValue(workplace)
            workplaceScanIsAvailable = true
        } else {
            // La planta seleccionada no está libre
            workplaceNotAvailable.postValue(workplace)
            workplaceScanIsAvailable = false
        }
    }

    fun onBackButtonClicked() {
        if (allowBackButton) {
            if (workplaceScanIsAvailable) {
                goBack.call()
            } else {
                goBackAndScanner()
            }
        }
    }

    fun goBackAndScanner(){
        goBack.call()
        // The scanner opens 500 ms after the back event, posted on the Looper of the thread that
        // called this method.
        Handler().postDelayed({
            mainActivity.showQRScanner()
        }, 500)
    }

    /**
     * Método usado para bloquear el botón de atrás mientras se hace la petición al backend y
     * no se recibe respuesta
     */
    fun onButtonClicked() {
        if (!pressButtonGoBack) {
            allowBackButton = false
            startLoading.call()

            // Callbacks in order: success, a case that offers changing workplace, a case that
            // offers cancelling today's reservation, and failure; each sets allowBackButton back
            // to true.
            makeReservationInSituUseCase.tryToMakeReserveInSitu(workplaceSelected,{ reservation ->
                allowBackButton = true
                mReservation.postValue(reservation)
                pressButtonGoBack = true
            },{
                allowBackButton = true
                showChangeWorkplaceModal.call()
            },{
                allowBackButton = true
                showCancelReservationTodayModal.call()
            },{ throwable ->
                allowBackButton = true
                // An expired session shows its modal; a lost connection fires showServerError
                // without a value, while any other error posts true and clears pressButtonGoBack
                // so the button tries again.
                if(throwable is UnauthorizedException){
                    showSessionExpiredModal.call()
                }else if(throwable is NoConnectionException){
                    showServerError.call()
                }else{
                    pressButtonGoBack = false
                    showServerError.postValue(true)
                }
            })
        } else if (allowBackButton) {
            if (workplaceScanIsAvailable) {
                goBack.call()
            } else {
                goBackAndScanner()
            }
        }
    }

    fun onButtonClickedInModal(cancel: Boolean) {
        // With cancel true, the existing reservation is replaced by one for the selected
        // workplace; otherwise the screen just closes.
        if (cancel){
            allowBackButton = false
            startLoading.call()

            makeReservationInSituUseCase.replaceReservationFor(workplaceSelected,{ reservation ->
                allowBackButton = true
                pressButtonGoBack = true
                mReservation.postValue(reservation)
            },{ throwable ->
                allowBackButton = true
                if(throwable is UnauthorizedException){
                    showSessionExpiredModal.call()
                }else{
                    // Clearing the flag lets the main button attempt the reservation again after a
                    // failed replacement.
                    pressButtonGoBack = false
                    showServerError.call()
                }
            })
        }else{
            goBack.call()
        }
    }

}
