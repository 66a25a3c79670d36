/*
 * Runs a workspace reservation form. It reads and writes the search state held by countryUseCase
 * (dates, building floor, area) and turns it into field texts, enable flags and one-shot dialog
 * events that the screen observes. checkData sets the form up: it either loads the workplace for
 * the code the activity holds, or picks floor and area automatically when only one of each exists.
 * resetForm clears the search and runs checkData again. The floor and area pickers share one
 * selector, so a tapped position goes to the right list. The two buttons run reservation use cases
 * asynchronously and turn their results or known exceptions into modal events.
 */
package com.quadevio.nomadic.ui.reserveworkspace.form

import android.app.Application
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quadevio.nomadic.R
import com.quadevio.nomadic.data.source.remote.model.Area
import com.quadevio.nomadic.data.source.remote.model.BuildingFloor
import com.quadevio.nomadic.data.source.remote.util.getFormattedDateForWS
import com.quadevio.nomadic.domain.exception.HasAlreadyReservationException
import com.quadevio.nomadic.domain.exception.LimitTimeToReserveException
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.domain.model.Workplace
import com.quadevio.nomadic.domain.usecase.country.CountryUseCase
import com.quadevio.nomadic.domain.usecase.reservations.MyReservationsUseCase
import com.quadevio.nomadic.domain.usecase.search.SearchWorkplaceUseCase
import com.quadevio.nomadic.domain.usecase.search.TryToReserveByWorkplaceUseCase
import com.quadevio.nomadic.domain.usecase.search.TryToReserveUseCase
import com.quadevio.nomadic.ui.base.BaseActivity
import com.quadevio.nomadic.ui.base.ParentViewModel
import com.quadevio.nomadic.ui.base.SingleLiveEvent
import com.quadevio.nomadic.ui.reserveworkspace.OnFragmentInteractionListener
import com.quadevio.nomadic.ui.reserveworkspace.ReserveWorkspaceActivity
import com.quadevio.nomadic.ui.reserveworkspace.form.mapper.AreasMapper
import com.quadevio.nomadic.ui.reserveworkspace.form.mapper.FloorsMapper
import com.quadevio.nomadic.ui.reserveworkspace.form.mapper.ReserveWorkplaceMapper
import com.quadevio.nomadic.ui.reserveworkspace.form.model.DateCustomUI
import com.quadevio.nomadic.ui.reserveworkspace.form.model.ResumeUI
import com.quadevio.nomadic.ui.reserveworkspace.form.model.SelectionLabelUI
import com.quadevio.nomadic.ui.reserveworkspace.form.model.SpinnerUI
import com.beldenor.library2.domain.model.Resource
import com.beldenor.library2.domain.usecase.UseCase
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Dependencies are injected in init through viewModelComponent, so the lateinit use cases can be
 * used from init onward. mActivity must be assigned before checkData, resetForm or
 * checkWorkplaceData runs.
 */
class ReserveFormViewModel(private val mApp: Application) : ParentViewModel(mApp) {

    @Inject
    lateinit var countryUseCase: CountryUseCase
    @Inject
    lateinit var searchWorkplaceUseCase: SearchWorkplaceUseCase
    @Inject
    lateinit var tryToReserveUseCase: TryToReserveUseCase
    @Inject
    lateinit var tryToReserveByWorkplaceUseCase: TryToReserveByWorkplaceUseCase

    @Inject
    lateinit var myReservationsUseCase: MyReservationsUseCase

    /**
     * Read through a cast to ReserveWorkspaceActivity. Reading it before assignment throws
     * UninitializedPropertyAccessException, and any other BaseActivity subclass throws
     * ClassCastException.
     */
    lateinit var mActivity: BaseActivity

    /**
     * Copied from searchWorkplaceUseCase in checkData, then handed to the summary mapper in
     * checkWorkplaceData.
     */
    var dateSelected: ArrayList<Date>? = null

    var workplace: Workplace? = null
    /**
     * Set from the activity's codeSelected in checkData. A non-null value makes checkData load the
     * workplace instead of auto-selecting floor and area.
     */
    var code: String? = null

    /**
     * Records which list was opened last, so onItemSelected knows what a position refers to. While
     * it is null, picks are ignored.
     */
    private var selector: SELECTOR? = null
    private enum class SELECTOR {
        FLOOR, AREA
    }

    val customDate: SingleLiveEvent<DateCustomUI> = SingleLiveEvent()
    val workplaceSelected: SingleLiveEvent<Workplace> = SingleLiveEvent()

    val dateTextView: SingleLiveEvent<String> = SingleLiveEvent()
    val date: SingleLiveEvent<String> = SingleLiveEvent()
    val showDatePicker: SingleLiveEvent<ArrayList<Date>> = SingleLiveEvent()
    val selectedDates = MutableLiveData<List<String>>()

    val showSelector = SingleLiveEvent<SpinnerUI>()
    val floorTextView = SingleLiveEvent<String>()
    val enableFloor = MutableLiveData<Boolean>()
    val areaTextView = SingleLiveEvent<String>()
    val enableArea = MutableLiveData<Boolean>()

    val enableButton = MutableLiveData<Boolean>()
    val enableManualButton = MutableLiveData<Boolean>()

    val showYourReserveModal = SingleLiveEvent<ResumeUI>()
    val showModal = SingleLiveEvent<String>()
    val showManualForm = SingleLiveEvent<Void>()
    val enableManualType = SingleLiveEvent<Boolean>()
    val codeCityText: SingleLiveEvent<String> = SingleLiveEvent()
    val codeText: SingleLiveEvent<String> = SingleLiveEvent()

    var workplaceSelectedObject : LiveData<Resource<Workplace>> = SingleLiveEvent()
    var workplacesLiveData: LiveData<Workplace> = SingleLiveEvent()

    // Many-days picker: its day counter (1 to 8), kept in the one showSelectionLabel object (the
    // dialog reads it once) and posted on every change, and the messages shown inside the dialog.
    val showSelectionLabel = MutableLiveData(SelectionLabelUI(1))
    val dailyText = SingleLiveEvent<String>()
    /**
     * Assigning null updates the field but posts nothing. Assigning 3 sets the shared label's
     * value to 3 and reposts that same object. The non-null assertion relies on showSelectionLabel
     * starting with a value.
     */
    var selectedDayCount: Int? = 1
        set(value) {
            field = value
            if (value != null) showSelectionLabel.postValue(showSelectionLabel.value!!.also { it.value = value })
        }


    init {
        // Injection must come first; without it, reading searchWorkplaceUseCase on the next line
        // would throw.
        viewModelComponent.inject(this)

        workplacesLiveData = searchWorkplaceUseCase.WorkplacesByCodeLiveData()
    }

    fun checkWorkplaceData(data: Workplace) {
        // Nothing is shown unless the activity already holds a selected code.
        if ((mActivity as ReserveWorkspaceActivity).codeSelected != null) {

            val code = data.code

            // The code is split at its last hyphen. For "AB-12", the city text is "AB-" and
            // codeText is "12". With no hyphen, lastIndexOf gives -1, so the city text is empty
            // and codeText is the whole code.
            codeCityText.postValue(code?.substring(0,code.lastIndexOf("-")+1))
            codeText.postValue(code?.substring(code.lastIndexOf("-")+1))
            floorTextView.postValue(data.floorDesc)
            areaTextView.postValue(data.descArea)
            enableArea.postValue(true)
            enableManualType.postValue(true)

            // Handler() binds to the calling thread's Looper. The summary modal is posted 400 ms
            // after the field values above.
            Handler().postDelayed({
                showYourReserveModal.postValue(ReserveWorkplaceMapper.mapFromWorkplace(getApplication<Application>(), data, dateSelected))
            }, 400)




        }
    }


    fun checkData() {


        // Gives the date picker its allowed range.
        customDate.postValue(DateCustomUI(searchWorkplaceUseCase.getMinDateToSearch(), searchWorkplaceUseCase.getMaxDateToSearch()))

        // Computed before dateSelected is refreshed. The manual button is enabled only when the
        // search use case already has a selected date.
        enableButton.postValue(checkIsAllSet())
        enableManualButton.postValue(searchWorkplaceUseCase.getSelectedDate() != null)

        dateSelected = searchWorkplaceUseCase.getSelectedDate()


        if (countryUseCase.isDateSelected()) {
            dateTextView.postValue(countryUseCase.getSelectedDateShortFormatOnLine())
        }

        code = (mActivity as ReserveWorkspaceActivity).codeSelected

        if (code != null) {
            workplace = searchWorkplaceUseCase.getWorkplaceByCode(code!!)
        }else{
            // if there are only one floor no need to select anything
            if (countryUseCase.getSearch().building!!.buildingFloor != null &&
                    countryUseCase.getSearch().building!!.buildingFloor!!.size == 1) {
                enableFloor.postValue(false)
                // Positions here are 1-based: onFloorSelected ignores 0 and reads index
                // position-1, so 1 picks the only floor.
                onFloorSelected(1)

                // Reads the area list of the floor that onFloorSelected(1) just stored, as that
                // list stands when this line runs. The getAreasAvailable callback replaces it.
                if (countryUseCase.getSearch().buildingFloorAreas!!.area != null &&
                        countryUseCase.getSearch().buildingFloorAreas!!.area!!.size == 1) {
                    enableArea.postValue(false)
                    onAreaSelected(1)
                }
            }
        }

    }

    fun resetForm() {
        // The activity's code is cleared as well, so the checkData call below takes the no-code
        // branch and auto-selection runs again.
        countryUseCase.getSearch().cleanData()
        floorTextView.postValue(null)
        areaTextView.postValue(null)
        enableArea.postValue(null)
        enableManualType.postValue(false)
        (mActivity as ReserveWorkspaceActivity).codeSelected = null
        checkData()
    }

    fun showDialog(message: String) {
        dailyText.postValue(message)
    }

    /**
     * Wraps the use case's minimum search date in a fresh Calendar for the picker.
     * getMaxDateCalendar below does the same for the maximum.
     */
    fun getMinDateCalendar(): Calendar =
        Calendar.getInstance().apply { time = searchWorkplaceUseCase.getMinDateToSearch() }

    fun getMaxDateCalendar(): Calendar =
        Calendar.getInstance().apply { time = searchWorkplaceUseCase.getMaxDateToSearch() }

    fun onDateFieldClicked() {
        showDatePicker.postValue(countryUseCase.getSelectedDate())
    }

    val searchDates: List<Date>?
        get() = countryUseCase.getSelectedDates()

    /**
     * Only year, month and day are copied onto a Calendar that carries the current time of day.
     * Each pass posts a text, but postValue delivers only the latest pending value, and
     * refreshDateFiled posts dateTextView again at the end.
     */
    fun onSelectedDate(calendars: List<Calendar>) {

        for (calendar in calendars) {
            val auxCalendar = Calendar.getInstance()

            auxCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR))
            auxCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH))
            auxCalendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH))

            dateTextView.postValue(getFormattedSimpleDateFull(auxCalendar.time))
        }


        // Dates are formatted for the web service. Any date whose formatting returns null is left
        // out of selectedDates.
        val strings = mutableListOf<String>()
        for (calendar in calendars){

            val date = calendar.time.getFormattedDateForWS()
            if(date != null)       {
                strings.add(date)
            }

        }
        selectedDates.postValue(strings)


        // Must be stored before refreshDateFiled, which reads isDateSelected and the short date
        // text back from countryUseCase.
        countryUseCase.setSelectedDate(calendars)

        refreshDateFiled()
    }

    /**
     * Recomputes both button states and the date text from countryUseCase, which holds the current
     * selection.
     */
    fun refreshDateFiled() {
        enableButton.postValue(checkIsAllSet())
        enableManualButton.postValue(countryUseCase.isDateSelected())
        dateTextView.postValue(countryUseCase.getSelectedDateShortFormatOnLine())
    }

    fun fetchMyReservationsListSyncronous() {
        enableManualButton.postValue(true)
    }

    /**
     * The selector is set before the list is posted, so the position that comes back is read
     * against the floors.
     */
    fun onFloorSelectionClicked() {
        selector = SELECTOR.FLOOR
        showSelector.postValue(FloorsMapper.mapFrom(mApp.applicationContext, countryUseCase.getSearch()))
    }

    fun onAreaSelectionClicked() {
        selector = SELECTOR.AREA
        showSelector.postValue(AreasMapper.mapFrom(mApp.applicationContext, countryUseCase.getSearch()))
    }

    /**
     * Positions are passed on unchanged. Both handlers treat 0 as no choice and subtract 1 for the
     * list index.
     */
    fun onItemSelected(position: Int) {

        if (selector != null) {
            when (selector) {
                SELECTOR.FLOOR -> {
                    onFloorSelected(position)
                }
                SELECTOR.AREA -> {
                    onAreaSelected(position)
                }
                null -> {}
            }
        }
    }

    /**
     * Stores the chosen floor right away, then fetches its areas. In the callback, 0 areas clears
     * the area and posts null to enableArea. 1 area is selected automatically and the field is
     * locked. With more areas, the choice is left to the user. enableButton is posted both now and
     * after the callback, because the callback changes areaFloor.
     */
    private fun onFloorSelected(position: Int) {
        if (position > 0) {
            if (countryUseCase.getSearch().building !== null) {
                val floor: BuildingFloor? = countryUseCase.getSearch().building!!.buildingFloor?.get(position - 1)
                countryUseCase.getSearch().buildingFloorAreas = floor

                floorTextView.postValue(floor?.descFloor)
                countryUseCase.getAreasAvailable {

                    floor?.area = it

                    floorTextView.postValue(floor?.descFloor)
                    countryUseCase.getSearch().areaFloor = null
                    areaTextView.call()
                    enableArea.postValue(true)

                    when (floor?.area?.size) {
                        0 -> {
                            countryUseCase.getSearch().areaFloor = null
                            enableArea.postValue(null)
                        }
                        1 -> {
                            countryUseCase.getSearch().areaFloor = floor?.area?.get(0)
                            areaTextView.postValue(countryUseCase.getSearch().areaFloor!!.name)
                            enableArea.postValue(false)
                        }
                        else -> {
                            countryUseCase.getSearch().areaFloor = null
                            areaTextView.call()
                            enableArea.postValue(true)
                        }
                    }
                    enableButton.postValue(checkIsAllSet())
                }
                enableButton.postValue(checkIsAllSet())
            }
        }

    }

    /**
     * position-1 indexes the area list of the floor stored by onFloorSelected. Nothing happens
     * until a floor is stored.
     */
    private fun onAreaSelected(position: Int) {
        if (position > 0) {
            if (countryUseCase.getSearch().buildingFloorAreas !== null) {
                val area: Area? = countryUseCase.getSearch().buildingFloorAreas?.area?.get(position - 1)
                countryUseCase.getSearch().areaFloor = area
                enableButton.postValue(checkIsAllSet())

                areaTextView.postValue(area?.name)

                enableButton.postValue(checkIsAllSet())
            }
        }
    }

    /**
     * On success, the returned reservation is mapped into the summary modal. Of the errors, only
     * LimitTimeToReserveException and HasAlreadyReservationException produce a message; any other
     * error posts nothing.
     */
    fun onMainButtonClicked() {

        UseCase.None().let { useCase ->
            tryToReserveUseCase.executeAsync(useCase, {
                showYourReserveModal.postValue(ReserveWorkplaceMapper.mapFrom(getApplication<Application>(), it!!))
            }, {
                if (it is LimitTimeToReserveException) {
                    showModal.postValue(mApp.applicationContext.getString(R.string.modal_date_not_valid_message,
                            11))
                } else if (it is HasAlreadyReservationException) {
                    showModal.postValue(mApp.applicationContext.getString(R.string.modal_user_has_reservation_at_date_message))
                }
            }, mApp.baseContext)
        }
    }

    /**
     * Unlike the main button, both success and any unrecognised error open the manual form. Only
     * the two known exceptions show a modal instead.
     */
    fun onManualButtonClicked() {

        UseCase.None().let { useCase ->
            tryToReserveByWorkplaceUseCase.executeAsync(useCase, {
                showManualForm.call()
            }, {
                if (it is LimitTimeToReserveException) {
                    showModal.postValue(mApp.applicationContext.getString(R.string.modal_date_not_valid_message,
                            11))
                } else if (it is HasAlreadyReservationException) {
                    showModal.postValue(mApp.applicationContext.getString(R.string.modal_user_has_reservation_at_date_message))
                } else {
                    showManualForm.call()
                }
            }, mApp.baseContext)
        }
    }

    /**
     * Only asks the listener, if there is one, to show its loading screen.
     */
    fun onConfirmReserveWorkstationClicked(mListener: OnFragmentInteractionListener?) {
        mListener?.onLoadingScreen()
    }

    /**
     * Takes the start dates of the workplace reservations, skipping those canceled by the system,
     * as Calendars. Room reservations were already removed by myWorkPlaceReservationList.
     */
    fun myWorkPlaceReservationDateList(): List<Calendar> {
        val list = myWorkPlaceReservationList()
        val listDates = mutableListOf<Calendar>()
        list.forEach {
            if (!it.isCanceledBySytem) {
                val calendar = Calendar.getInstance()
                calendar.time = it.startDate
                listDates.add(calendar)
            }
        }
        return listDates
    }

    /**
     * Keeps every reservation that is not a room.
     */
    fun myWorkPlaceReservationList(): List<Reservation> {
        val list = myReservationsUseCase.myReservationList()
        return list.filterNot {
            it.isRoom
        }
    }

    /**
     * A null date gives an empty string. Otherwise, the date is formatted with the pattern from
     * resources in the default locale, and its first letter is capitalised.
     */
    private fun getFormattedSimpleDateFull(date: Date?): String {
        val day = if (date !== null) SimpleDateFormat(mApp.applicationContext.getString(R.string.general_date_format_full), Locale.getDefault()).format(date) else ""
        return (day.capitalize())
    }

    /**
     * All three must hold: a date is selected, a floor is stored, and an area is stored.
     */
    private fun checkIsAllSet(): Boolean {
        return countryUseCase.isDateSelected() && countryUseCase.getSearch().buildingFloorAreas != null && countryUseCase.getSearch().areaFloor != null
    }

}
