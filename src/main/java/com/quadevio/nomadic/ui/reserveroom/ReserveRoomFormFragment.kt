/*
 * Runs a room-reservation form. The user fills country, office, building, floor and participant
 * fields, each of which opens one shared spinner; picks a duration with a radio group; loads
 * available rooms into a RecyclerView; selects one; and reserves it. User actions are forwarded to
 * ReserveRoomFormViewModel, and its LiveData streams drive every text field, the spinner contents,
 * the room list, loading state, modals and navigation. The base class must call attachViews before
 * fillViews, and fillViews must run initialize before observeViewModel because both rely on the
 * injected modalFactory and the lateinit viewModel and spinnerAdapter. On an OK result from the
 * response screen, the room selection and the view model data are cleared.
 */
package com.quadevio.nomadic.ui.reserveroom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quadevio.nomadic.R
import com.quadevio.nomadic.core.NomadicApp
import com.quadevio.nomadic.core.di.DaggerActivityComponent
import com.quadevio.nomadic.data.source.remote.model.rooms.Oficina
import com.quadevio.nomadic.data.source.remote.model.rooms.Pais
import com.quadevio.nomadic.domain.model.RoomBuilding
import com.quadevio.nomadic.domain.repository.UserRepository
import com.quadevio.nomadic.ui.base.BaseActivity
import com.quadevio.nomadic.ui.base.ParentFragment
import com.quadevio.nomadic.ui.base.UpdatableFragment
import com.quadevio.nomadic.ui.common.NomadicSwipeRefreshLayout
import com.quadevio.nomadic.ui.main.MainActivity
import com.quadevio.nomadic.ui.reserveroom.list.OnAvailableRoomsListener
import com.quadevio.nomadic.ui.reserveroom.list.RoomAdapter
import com.quadevio.nomadic.ui.reserveroom.model.RoomUI
import com.quadevio.nomadic.ui.reserveroom.model.SpinnerUI
import com.quadevio.nomadic.ui.reserveroomresponse.RoomResponseActivity
import com.quadevio.nomadic.ui.reserveworkspace.form.SpinnerAdapter
import com.quadevio.nomadic.ui.util.ModalFactory
import com.quadevio.nomadic.ui.util.UIUtil
import com.quadevio.nomadic.ui.util.makeInvisible
import com.quadevio.nomadic.ui.util.makeVisible
import com.beldenor.library2.domain.exception.UnauthorizedException
import com.beldenor.library2.domain.model.Resource
import kotlinx.android.synthetic.main.fragment_reserve_room_form.view.*
import javax.inject.Inject

/**
 * Acts as its own listener for the reserve button, the spinner, the duration radio group and
 * room-row clicks. Every callback that reaches for a view uses view!!, so these callbacks may only
 * run while the fragment's view exists.
 */
class ReserveRoomFormFragment :
        ParentFragment(),
        UpdatableFragment,
        View.OnClickListener,
        AdapterView.OnItemSelectedListener,
        RadioGroup.OnCheckedChangeListener,
        OnAvailableRoomsListener {

    /**
     * Filled by the Dagger component in initialize, so it cannot be used before fillViews has run.
     */
    @Inject
    lateinit var modalFactory: ModalFactory

    private lateinit var floorInputLayout: View
    private lateinit var participantsInputLayout: View
    private lateinit var roomsRecyclerView: RecyclerView
    private lateinit var durationRadioGroup: RadioGroup
    private lateinit var noRoomsTextView: ViewGroup
    private lateinit var swipeRefreshLayout: NomadicSwipeRefreshLayout

    private lateinit var spinnerAdapter: SpinnerAdapter
    private lateinit var viewModel: ReserveRoomFormViewModel
    private var userRepository: UserRepository? = null
    /**
     * Holds the last state passed to setLoading. setLoading only shows the activity loader while
     * the fragment is resumed, so onResume reads this flag to show a loader that was requested
     * while paused.
     */
    private var isLoadingProcess: Boolean = false

    /**
     * This same list instance is handed to RoomAdapter and is only ever changed in place.
     * Positions reported by onAvailableRoomClicked index into it.
     */
    private val availableRooms = mutableListOf<RoomUI>()
    private lateinit var roomsAdapter: RoomAdapter
    /**
     * Stays null until a row is clicked, and clearRoomSelection sets it back to null. It is passed
     * to reserveRoom unchanged, even when null.
     */
    private var selectedRoom: RoomUI? = null

    private lateinit var country_filter_rooms: View
    private lateinit var adapterCountryRooms: ArrayAdapter<Pais>
    private lateinit var adapterOffice: ArrayAdapter<Oficina>
    private lateinit var participantesEdit: EditText

    /**
     * Values sent to onDurationSelected for the radio_30_minutes, radio_60_minutes and
     * radio_120_minutes buttons. RESPONSE_ACTIVITY_RESULT is the request code that
     * onActivityResult checks.
     */
    companion object {
        const val SHORT = 30
        const val AVERAGE = 60
        const val LONG = 120
        const val RESPONSE_ACTIVITY_RESULT = 2001
    }

    /**
     * Only caches view references; listeners and adapters are set up later, in fillViews.
     */
    override fun attachViews(view: View, context: Context) {
        floorInputLayout = view.findViewById(R.id.reserve_room_floor_input)
        participantsInputLayout = view.findViewById(R.id.reserve_room_participants_input)
        swipeRefreshLayout = view.findViewById(R.id.reserve_room_list_swiperefresh)
        roomsRecyclerView = view.findViewById((R.id.reserve_room_list_rooms))
        noRoomsTextView = view.findViewById(R.id.my_reservations_no_reservations)
        durationRadioGroup = view.findViewById(R.id.reserve_room_duration_selector)
        country_filter_rooms = view.findViewById(R.id.reserve_country_office_input)
        participantesEdit = view.findViewById(R.id.reserve_room_participants_text)!!
    }

    override fun fillViews(context: Context) {
        // Must come first, because the listeners and observers below read viewModel,
        // spinnerAdapter and modalFactory.
        initialize()

        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Only asks the view model to reload. The new rooms arrive through the
                // availableRooms observer, which also stops the spinner.
                viewModel.onRefreshRooms()
            }
        })

        swipeRefreshLayout.setColorSchemeResources(R.color.app_primary)

        // Passing this makes row clicks come back to onAvailableRoomClicked.
        roomsAdapter = RoomAdapter(availableRooms, this, context)
        roomsRecyclerView.layoutManager = LinearLayoutManager(context)
        roomsRecyclerView.adapter = roomsAdapter

        observeViewModel()
    }

    private fun observeViewModel() {
        // A null value goes to the else branch, so it is treated the same as false.
        viewModel.loading.observe(
                this,
                Observer<Boolean> { status ->
                    if (status == true) {
                        setLoading(true)
                    } else {
                        setLoading(false)
                    }
                }
        )
        // On success, the fragment hands the office data back to the view model through
        // refreshOffices. On an error, the loader is hidden; a session-expired modal is shown only
        // for UnauthorizedException, and any other error has no further effect.
        viewModel.mOffices.observe(
                this,
                Observer<Resource<List<RoomBuilding>>> { resource ->
                    when (resource) {
                        is Resource.Loading -> setLoading(true)
                        is Resource.Success -> {
                            setLoading(false)
                            viewModel.refreshOffices(resource.data)
                        }
                        is Resource.Error -> {
                            setLoading(false)
                            if (resource.throwable is UnauthorizedException) {
                                baseActivity?.let {
                                    modalFactory.showSessionExpiredModal(it)
                                }
                            }
                        }
                    }
                }
        )

        // Replaces the shared spinner's contents with the requested list, then opens it with
        // performClick. The index is offset by one, so data.position 0 selects adapter index 1.
        // The cast to List<String> is unchecked. The user's pick comes back through
        // onItemSelected.
        viewModel.showSelector.observe(
                this,
                Observer<SpinnerUI> { data ->
                    if (data != null) {
                        spinnerAdapter.refreshList(data.data as List<String>)
                        view!!.reserve_room_spinner.setSelection(data.position + 1, false)
                        view!!.reserve_room_spinner.performClick()
                    }
                }
        )

        // Each of these five observers copies a view model string into its form field, so the view
        // model holds the shown text.
        viewModel.countryTextView.observe(
                this,
                Observer<String> { data -> view!!.reserve_country_office_text.setText(data) }
        )
        viewModel.officeTextView.observe(
                this,
                Observer<String> { data -> view!!.reserve_city_office_text.setText(data) }
        )
        viewModel.buildingTextView.observe(
                this,
                Observer<String> { data -> view!!.reserve_room_office_text.setText(data) }
        )
        viewModel.floorTextView.observe(
                this,
                Observer<String> { data -> view!!.reserve_room_floor_text.setText(data) }
        )
        viewModel.participantsTextView.observe(
                this,
                Observer<String> { data -> view!!.reserve_room_participants_text.setText(data) }
        )

        // Loading shows the pull-to-refresh spinner. Success replaces the list. An
        // UnauthorizedException stops the spinner and shows the session modal but keeps the
        // current rows. Any other error is shown as an empty result, which reveals the no-rooms
        // view.
        viewModel.availableRooms.observe(
                this,
                Observer<Resource<List<RoomUI>>> { resource ->
                    when (resource) {
                        is Resource.Loading -> swipeRefreshLayout.isRefreshing = true
                        is Resource.Success -> manageResult(resource.data)
                        is Resource.Error -> {
                            if (resource.throwable is UnauthorizedException) {
                                swipeRefreshLayout.isRefreshing = false
                                baseActivity?.let {
                                    modalFactory.showSessionExpiredModal(it)
                                }
                            } else {
                                manageResult(listOf())
                            }
                        }
                    }
                }
        )

        // Void event: the value carries nothing, and each emission shows the toast.
        viewModel.noRoomSelected.observe(
                this,
                Observer<Void> {
                    Toast.makeText(
                                    activity,
                                    getString(R.string.reserve_room_select_room_first),
                                    Toast.LENGTH_SHORT
                            )
                            .show()
                }
        )

        // Loading is stopped for every emission, but the warning modal is shown only for a
        // non-null message.
        viewModel.showModal.observe(
                this,
                Observer<String> {
                    setLoading(false)
                    if (it != null)
                        modalFactory.showModal(
                                context,
                                getString(R.string.modal_warning_title),
                                it,
                                getString(R.string.general_ok),
                                null,
                                null
                        )
                }
        )

        // A payload-less event that signals a successful reservation.
        viewModel.showResponse.observe(
                this,
                Observer<Void> {
                    setLoading(false)
                    goToResponseScreen()
                }
        )

        // Builds a country adapter from the application context of the static
        // MainActivity.instance, which must be set. It then resets the country field to the
        // reserve_room_country string.
        viewModel.countryRoomsList.observe(
                this,
                Observer<List<Pais>> {
                    val applicationContext = MainActivity.instance!!.applicationContext

                    adapterCountryRooms = ArrayAdapter(applicationContext, R.layout.layout_spinner_item, it)
                    adapterCountryRooms.setDropDownViewResource(R.layout.spinner_item_dropdown)

                    view!!.reserve_country_office_text.setText(getString(R.string.reserve_room_country))
                }
        )

        // Builds the office adapter the same way from the list it receives.
        viewModel.cityRoomsList.observe(
                this,
                Observer<List<Oficina>> {
                    val applicationContext = MainActivity.instance!!.applicationContext

                    adapterOffice = ArrayAdapter(applicationContext, R.layout.layout_spinner_item, it)
                    adapterOffice.setDropDownViewResource(R.layout.spinner_item_dropdown)

                }
        )
    }

    private fun goToResponseScreen() {
        // Started for a result, so that onActivityResult can reset the form when the user comes
        // back with RESULT_OK.
        startActivityForResult(Intent(context, RoomResponseActivity::class.java), RESPONSE_ACTIVITY_RESULT)
    }

    /**
     * The selection is cleared before the list is replaced, because a stale selectedRoom would
     * belong to rows that no longer exist and the reserve button would stay enabled.
     */
    private fun manageResult(data: List<RoomUI>) {
        swipeRefreshLayout.isRefreshing = false
        clearRoomSelection()
        updateAvailableRooms(data)
    }

    /**
     * clear and addAll keep the list instance RoomAdapter holds, so notifyDataSetChanged is
     * enough. For example, an empty result hides the RecyclerView and shows noRoomsTextView; three
     * rooms scroll back to the top, replay the layout animation and hide the empty view.
     */
    private fun updateAvailableRooms(data: List<RoomUI>) {
        availableRooms.clear()
        availableRooms.addAll(data)
        roomsAdapter.notifyDataSetChanged()
        if (data.isEmpty()) {
            roomsRecyclerView.makeInvisible()
            noRoomsTextView.makeVisible()
        } else {
            roomsRecyclerView.smoothScrollToPosition(0)
            roomsRecyclerView.scheduleLayoutAnimation()
            roomsRecyclerView.makeVisible()
            noRoomsTextView.makeInvisible()
        }
    }

    /**
     * Disables the reserve button as well, so it can only be pressed after a row is picked again.
     */
    private fun clearRoomSelection() {
        roomsAdapter.clearSelection()
        view!!.reserve_room_button.isEnabled = false
        view!!.reserve_room_button.isClickable = false
        selectedRoom = null
    }

    private fun initialize() {
        // Builds an activity component on top of the application component to inject modalFactory.
        // context!! requires the fragment to be attached.
        DaggerActivityComponent.builder()
                .applicationComponent(NomadicApp[context!!].applicationComponent)
                .build()
                .inject(this)

        // Scoped to this fragment, so the view model outlives configuration changes together with
        // the fragment.
        viewModel =
                ViewModelProviders.of(this).get(ReserveRoomFormViewModel::class.java)

        spinnerAdapter =
                SpinnerAdapter(
                        baseActivity!!,
                        R.layout.spinner_item,
                        view!!.reserve_room_spinner
                )
        view!!.reserve_room_spinner.setAdapter(spinnerAdapter)
        view!!.reserve_room_spinner.onItemSelectedListener = this

        // Floor and participants inputs start hidden; onResume re-evaluates their visibility.
        UIUtil().hideViews(floorInputLayout, participantsInputLayout)

        durationRadioGroup.setOnCheckedChangeListener(this)

        // Each field is cleared and wired to open its own selector.
        setUpEditText(view!!.reserve_city_office_text)
        setUpEditText(view!!.reserve_country_office_text)
        setUpEditText(view!!.reserve_room_floor_text)
        setUpEditText(view!!.reserve_room_office_text)
        setUpEditText(view!!.reserve_room_participants_text)
        view!!.reserve_room_button.setOnClickListener(this)
    }

    /**
     * Clears the view model filters and checks the 30-minute option. If it was not already
     * checked, this triggers onCheckedChanged and onDurationSelected(SHORT).
     */
    override fun update() {
        viewModel.clearFilters()
        view!!.radio_30_minutes.isChecked = true
    }

    override fun onClick(v: View) {
        if (v == view!!.reserve_room_button) {
            viewModel.reserveRoom(selectedRoom)
        }
    }

    /**
     * Forwards the raw spinner index, including the one-position offset set by the showSelector
     * observer, to the view model.
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
        viewModel.onItemSelected(i)
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }

    /**
     * Reads each button's checked state instead of checkedId. The first checked button in the
     * order 30, 60, 120 wins, and no call is made when none is checked.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (group == durationRadioGroup) {
            if (view!!.radio_30_minutes.isChecked) {
                viewModel.onDurationSelected(SHORT)
            } else if (view!!.radio_60_minutes.isChecked) {
                viewModel.onDurationSelected(AVERAGE)
            } else if (view!!.radio_120_minutes.isChecked) {
                viewModel.onDurationSelected(LONG)
            }
        }
    }

    private fun setUpEditText(editText: EditText) {
        editText.setText(null)
        // The text fields act as buttons: focusing one opens the matching selector
        editText.onFocusChangeListener =
                object : View.OnFocusChangeListener {
                    override fun onFocusChange(focusedView: View?, hasFocus: Boolean) {
                        // The branch depends on whether hasFocus matches the spinner's enabled
                        // state. With the spinner enabled, gaining focus opens the field's
                        // selector, and losing focus takes the else branch and re-enables the
                        // field. With the spinner disabled, losing focus opens the selector and
                        // gaining focus does nothing.
                        if (hasFocus == view!!.reserve_room_spinner.isEnabled) {
                            if (editText == view!!.reserve_city_office_text) {
                                viewModel.onOfficeSelectionClicked()
                            }
                            if (editText == view!!.reserve_country_office_text) {
                                viewModel.onCountrySelectionClicked()
                            }
                            if (editText == view!!.reserve_room_floor_text) {
                                viewModel.onFloorSelectionClicked()
                            }
                            if (editText == view!!.reserve_room_office_text) {
                                viewModel.onBuildingSelectionClicked()
                            }
                            if (editText == view!!.reserve_room_participants_text) {
                                viewModel.onParticipantsSelectionClicked()
                            }
                        } else if (!hasFocus) {
                            editText.isEnabled = true
                        }
                        // Always drops focus, so the next tap on the same field raises a focus
                        // change again.
                        editText.clearFocus()
                    }
                }
        // Stops long presses on these selector fields.
        editText.isLongClickable = false
    }

    override fun getInflateView(): Int {
        return R.layout.fragment_reserve_room_form
    }

    /**
     * For example, setLoading(true) while the fragment is paused takes the else branch and hides
     * the loader. The flag keeps true, so onResume can show it again. The activity is cast to
     * BaseActivity, so the host must be one.
     */
    private fun setLoading(status: Boolean) {
        isLoadingProcess = status
        if (isResumed && status)
            (activity as BaseActivity).showLoading()
        else {
            swipeRefreshLayout.isRefreshing = false
            (activity as BaseActivity).hideLoading()
        }
    }

    /**
     * Enables the reserve button and stores the room at that index of the shared list, which must
     * match the adapter's rows.
     */
    override fun onAvailableRoomClicked(position: Int) {
        view!!.reserve_room_button.isEnabled = true
        view!!.reserve_room_button.isClickable = true
        selectedRoom = availableRooms[position]
    }

    override fun onResume() {
        super.onResume()
        // Restores a loader that was requested while the fragment was not resumed.
        if (isLoadingProcess) (activity as BaseActivity).showLoading()
        viewModel.onResume()
        UIUtil().visibilityViewsInCascade(floorInputLayout, participantsInputLayout)
        // Every resume resets the duration to 30 and clears the selected room, so a row picked
        // before pausing is not kept.
        view!!.radio_30_minutes.isChecked = true
        clearRoomSelection()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other result code, such as a cancel, leaves the form and its data unchanged.
        if (requestCode == RESPONSE_ACTIVITY_RESULT && resultCode == Activity.RESULT_OK) {
            clearRoomSelection()
            viewModel.clearAllData()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
