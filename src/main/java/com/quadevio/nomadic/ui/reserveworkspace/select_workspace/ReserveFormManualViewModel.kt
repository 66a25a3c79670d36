/*
 * A ViewModel that loads an office's free-seating spots through the search use case, publishes the
 * office code prefix, and checks a typed 5-character code against the loaded spots, reporting each
 * result to the fragment listener and to showCodeResult. officeIdSelected must be set before
 * loadFreeSeating, and setOfficeCode must run before onCodeTextChanged because freeSeatings is
 * lateinit. Opening the form is held back until the keyboard reports closed.
 */
package com.quadevio.nomadic.ui.reserveworkspace.select_workspace

import android.app.Application
import androidx.lifecycle.LiveData
import com.quadevio.nomadic.domain.model.FreeSeating
import com.quadevio.nomadic.domain.model.Workplace
import com.quadevio.nomadic.domain.usecase.search.SearchWorkplaceUseCase
import com.quadevio.nomadic.ui.base.ParentViewModel
import com.quadevio.nomadic.ui.base.SingleLiveEvent
import com.quadevio.nomadic.ui.reserveworkspace.OnFragmentInteractionListener
import com.beldenor.library2.domain.model.Resource
import javax.inject.Inject

class ReserveFormManualViewModel(mApp: Application) : ParentViewModel(mApp) {
    @Inject
    lateinit var searchWorkplaceUseCase: SearchWorkplaceUseCase

    val codeCityText = SingleLiveEvent<String>()
    val resultLoadFreeSeating = SingleLiveEvent<Boolean>()
    val showCodeResult = SingleLiveEvent<Boolean>()
    val clearFocus = SingleLiveEvent<Void>()
    val goFormScreen = SingleLiveEvent<Void>()

    var listFreeSeating: LiveData<Resource<List<FreeSeating>>> = SingleLiveEvent()
    var workplaceSelected: LiveData<Resource<List<Workplace>>> = SingleLiveEvent()

    lateinit var freeSeatings: List<FreeSeating>
    var clickMakeManualREservation = false
    var officeIdSelected: Int? = null
    var freeSeatingSelectedCode: String? = null
    private var isKeyboardOpen = false
    private var doTransitionAfterKeyboardIsClosed = false

    init {
        viewModelComponent.inject(this)
    }

    fun onCodeTextChanged(mListener: OnFragmentInteractionListener?, codeCity: String, code: String) {
        // Any other length, or a list that is not yet a Success, counts as invalid.
        if (code.length == 5 && listFreeSeating.value is Resource.Success<*>) {

            val freeSeating = freeSeatings.find {
                // A spot matches when its code, minus the character at index 10, equals city
                // prefix + typed code + '-' + that same code's last character, so the last
                // character never decides a match.
                val substring = it.code.substring(0, 10) + it.code.substring(11) // Drop the character at index 10
                substring == (codeCity + code + '-' + it.code.substring(it.code.length - 1))
            }
            if (freeSeating != null) {
                freeSeatingSelectedCode = freeSeating.code
                showCodeResult.value = true
                mListener?.onManualReservationValidation(true, freeSeatingSelectedCode)
            } else {
                showCodeResult.value = false
                mListener?.onManualReservationValidation(false)
            }

        } else {
            showCodeResult.value = false
            mListener?.onManualReservationValidation(false)
        }
    }

    fun setOfficeCode(data: List<FreeSeating>) {
        val freeSeating = data.firstOrNull()
        freeSeatings = data

        // An empty list makes firstOrNull return null, and the !! then throws; only the first 8
        // characters are posted.
        val officeCodeWithoutWorkplace = freeSeating!!.code.substring(0, 8)
        codeCityText.postValue(officeCodeWithoutWorkplace)

    }

    fun loadFreeSeating() {
        // These assignments replace the LiveData objects, so anything observing the old ones must
        // observe again after this call.
        listFreeSeating = searchWorkplaceUseCase.liveData()
        workplaceSelected = searchWorkplaceUseCase.WorkplacesLiveData()
        searchWorkplaceUseCase.fetchFreeSeatingForOffice(officeIdSelected!!)
    }

    /**
     * freeSeatingSelectedCode is only set by a successful match in onCodeTextChanged.
     */
    fun onValidImageClicked() {
        searchWorkplaceUseCase.fetchWorkplaceSelected(freeSeatingSelectedCode!!)
    }

    fun goForm() {
        if (isKeyboardOpen) {
            // The flag is read in onKeyboardStatus, which fires goFormScreen once the keyboard
            // reports closed.
            doTransitionAfterKeyboardIsClosed = true
            clearFocus.call()
        } else {
            goFormScreen.call()
        }
    }

    fun onKeyboardStatus(open: Boolean) {
        isKeyboardOpen = open
        if (!open) {
            clearFocus.call()
            if (doTransitionAfterKeyboardIsClosed) {
                // The flag is cleared before the event fires, so each deferred request opens the
                // form only once.
                doTransitionAfterKeyboardIsClosed = false
                goFormScreen.call()
            }
        }
    }

    fun resetWorkplace() {
        searchWorkplaceUseCase.getSearch().workplaceOffice = null
    }
}
