/*
 * Runs the reservation request for the workspace flow and turns its outcome into one-shot UI
 * events. makeReservation passes the use case four things: a success callback, a no-availability
 * callback carrying alternative buildings, the code read from the hosting activity, and an error
 * callback. onTryAgain reruns that same request, while onCancelTry sends the user back to the
 * form.
 */
package com.quadevio.nomadic.ui.reserveworkspace.loading

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.quadevio.nomadic.data.source.remote.model.Building
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.domain.usecase.reservations.MakeReservationFromSearchingUseCase
import com.quadevio.nomadic.ui.base.BaseActivity
import com.quadevio.nomadic.ui.base.ParentViewModel
import com.quadevio.nomadic.ui.base.SingleLiveEvent
import com.quadevio.nomadic.ui.reserveworkspace.ReserveWorkspaceActivity
import com.beldenor.library2.domain.exception.HttpException
import com.beldenor.library2.domain.exception.NoConnectionException
import com.beldenor.library2.domain.exception.UnauthorizedException

import javax.inject.Inject

class ReserveLoadingViewModel(mApp: Application) : ParentViewModel(mApp) {

    @Inject
    lateinit var makeReservationFromSearchingUseCase: MakeReservationFromSearchingUseCase

    /**
     * Must be assigned, and must be a ReserveWorkspaceActivity, before makeReservation runs,
     * because its codeSelected is read there through a cast.
     */
    lateinit var mActivity: BaseActivity

    val loading = MutableLiveData<Boolean>()
    val showOKReservation = SingleLiveEvent<Reservation>()
    val showKOReservation = SingleLiveEvent<List<Building>>()
    val showNotFoundWorkplace = SingleLiveEvent<List<Building>>()
    val showErrorModal = SingleLiveEvent<Boolean>()
    val showSessionExpiredModal = SingleLiveEvent<Void>()
    val goFormScreen = SingleLiveEvent<Void>()

    init {
        viewModelComponent.inject(this)
    }

    fun onTryAgain() {
        // Retries with whatever codeSelected the activity holds at the moment of the retry.
        makeReservation()
    }

    fun onCancelTry() {
        goFormScreen.call()
    }

    fun makeReservation() {
        loading.postValue(true)

        makeReservationFromSearchingUseCase.makeReservation(
                { showOKReservation.postValue(it) },
                {
                    // An empty alternatives list fires showKOReservation without passing the list,
                    // so observers get the failure signal with no buildings to offer.
                    if (it.isEmpty()) {
                        showKOReservation.call()
                    } else {
                        showKOReservation.postValue(it)
                    }
                },
                (mActivity as ReserveWorkspaceActivity).codeSelected,
                {
                    // Maps failure types to screens: an unauthorized error shows the
                    // session-expired modal, connection errors and any unmatched exception show
                    // the error modal, and HTTP errors show the not-found screen.
                    when (it) {
                        is UnauthorizedException -> showSessionExpiredModal.call()
                        is NoConnectionException -> showErrorModal.call()
                        is HttpException -> showNotFoundWorkplace.call()
                        else -> showErrorModal.postValue(true)
                    }
                }
        )
    }
}
