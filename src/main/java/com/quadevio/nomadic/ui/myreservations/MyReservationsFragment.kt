/*
 * Shows the user's reservations and passes clicks on list items to MyReservationViewModel. It
 * reacts to the view model's LiveData streams with dialogs, navigation and changes to the device
 * calendar. attachViews looks up the views; fillViews then injects dependencies, creates the view
 * model, wires swipe-to-refresh and the adapter, and subscribes the observers. The fragment and
 * its adapter share one list, which is changed in place. Adapter callbacks read from that list by
 * position.
 */
package com.quadevio.nomadic.ui.myreservations

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quadevio.nomadic.R
import com.quadevio.nomadic.core.NomadicApp
import com.quadevio.nomadic.core.di.DaggerActivityComponent
import com.quadevio.nomadic.data.source.remote.util.getFormattedDateForWS
import com.quadevio.nomadic.ui.base.ParentFragment
import com.quadevio.nomadic.ui.blueprint.BlueprintActivity
import com.quadevio.nomadic.ui.common.Modal
import com.quadevio.nomadic.ui.common.NomadicSwipeRefreshLayout
import com.quadevio.nomadic.ui.main.MainActivity
import com.quadevio.nomadic.ui.myreservations.list.MyReservesAdapter
import com.quadevio.nomadic.ui.myreservations.list.OnMyReservesListener
import com.quadevio.nomadic.ui.myreservations.model.ReservationUI
import com.quadevio.nomadic.ui.util.openGoogleMaps
import com.quadevio.nomadic.ui.util.ModalFactory
import com.beldenor.library2.domain.exception.UnauthorizedException
import com.beldenor.library2.domain.model.Resource
import javax.inject.Inject

@Suppress("LateinitUsage")
class MyReservationsFragment : ParentFragment(), OnMyReservesListener {
    /**
     * Assigned by the Dagger injection in fillViews, so no modal can be shown before that call.
     */
    @Inject
    lateinit var modalFactory: ModalFactory

    private lateinit var swipeRefreshLayout: NomadicSwipeRefreshLayout
    private lateinit var reservationsRecyclerView: RecyclerView
    private lateinit var noReservationsTextView: ViewGroup
    private lateinit var viewModel: MyReservationViewModel
    private lateinit var reservesAdapter: MyReservesAdapter
    /**
     * The adapter is given this same instance, so the contents are replaced in place and the
     * reference is never reassigned; a new list would leave the adapter showing stale rows.
     */
    private val myReservations: MutableList<ReservationUI> = mutableListOf()

    // Button 0 is the delete/finish action of the modal
    private val deleteOnClickListener = object : Modal.OnClickListener {
        override fun onClick(confirm: Int) {
            if (confirm == 0) {
                // The view model is asked to delete first, and the calendar event id is read from
                // it afterwards.
                viewModel.deleteSelectedReservation()

                // The device calendar is changed only when hasCalendarPermission returns true;
                // otherwise only the reservation itself is deleted.
                if (hasCalendarPermission()) {
                    val calendarEvent = viewModel.getCalendarEvent()
                    // withAppendedId adds the Long id as the last path segment, so id 42 targets
                    // Events.CONTENT_URI/42.
                    val uri: Uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, calendarEvent)
                    requireActivity().contentResolver.delete(uri, null, null)
                }
            }
        }
    }

    /**
     * fillViews reads swipeRefreshLayout and reservationsRecyclerView, so these lookups must have
     * run before it.
     */
    override fun attachViews(view: View, context: Context) {
        swipeRefreshLayout = view.findViewById(R.id.my_reservations_list_swiperefresh)
        reservationsRecyclerView = view.findViewById(R.id.lv_fp_reservations)
        noReservationsTextView = view.findViewById(R.id.my_reservations_no_reservations)
    }

    @Suppress("TooGenericExceptionCaught")
    override fun fillViews(context: Context) {
        baseActivity?.setTitle(R.string.app_name)
        // This fills modalFactory and must come before anything that shows a modal.
        DaggerActivityComponent.builder()
                .applicationComponent(NomadicApp[context].applicationComponent)
                .build()
                .inject(this)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it is kept across
        // configuration changes.
        viewModel = ViewModelProviders.of(this)[MyReservationViewModel::class.java]

        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                viewModel.onRefresh()
            }
        })

        reservationsRecyclerView.layoutManager = LinearLayoutManager(context)
        reservesAdapter = MyReservesAdapter(myReservations, this)
        reservationsRecyclerView.adapter = reservesAdapter

        // This runs last because the observers use the adapter and the swipe layout set up above.
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // The cast throws when the host is not a MainActivity or is null. Any exception, including
        // one from reloadMyReservations itself, is swallowed.
        try { (activity as MainActivity).reloadMyReservations() } catch (ex: Exception) { /* do nothing */ }
    }

    @Suppress("ComplexMethod", "LongMethod")
    private fun observeViewModel() = with(viewModel) {
        // Inside with(viewModel), myReservations resolves to the view model's LiveData of
        // Resource, not the fragment's MutableList.
        myReservations.observe(this@MyReservationsFragment, Observer {
            when (it) {
                is Resource.Loading -> {
                    /* do nothing */
                }
                is Resource.Success -> {
                    // The refresh spinner is stopped on Success and on Error but left unchanged on
                    // Loading.
                    swipeRefreshLayout.isRefreshing = false
                    refreshReservationsList(it.data)
                }
                is Resource.Error -> {
                    swipeRefreshLayout.isRefreshing = false
                    // lastData may be null; refreshReservationsList then does nothing, so the
                    // previously shown list stays.
                    refreshReservationsList(it.lastData)
                    if (it.throwable is UnauthorizedException) {
                        // baseActivity!! throws if the fragment is detached when the error
                        // arrives.
                        modalFactory.showSessionExpiredModal(baseActivity!!)
                    }
                }
            }
        })

        showLoading.observe(this@MyReservationsFragment, Observer {
            // A null value is treated as false and hides the loader.
            if (it != null && it) {
                baseActivity?.showLoading()
            } else {
                baseActivity?.hideLoading()
            }
        })

        // A value of true shows the finish dialog, while false or null shows the cancel dialog.
        // Both dialogs share deleteOnClickListener, so confirming either one deletes the selected
        // reservation.
        showDeleteReservationModal.observe(this@MyReservationsFragment, Observer { isFinished ->
            if (isFinished != null && isFinished) {
                showGetFreeReservationModal()
            } else {
                showDeleteReservationModal()
            }
        })

        showLocationModal.observe(this@MyReservationsFragment, Observer { (isWorkPlace, url) ->
            showLocationModal(isWorkPlace, url)
        })

        goToMap.observe(this@MyReservationsFragment, Observer { (address, coordinates) ->
            (activity as AppCompatActivity).openGoogleMaps(coordinates.latitude, coordinates.longitude, address)
        })

        // The activity is started even when the value is null, in which case the intent carries no
        // extras.
        goToBlueprint.observe(this@MyReservationsFragment, Observer {
            val intent = Intent(context, BlueprintActivity::class.java)
            it?.let { (building, area, reservation) ->
                intent.putExtra("INTENT_BLUEPRINT_BUILDING", building)
                intent.putExtra("INTENT_BLUEPRINT_AREA", area)
                intent.putExtra("INTENT_BLUEPRINT_FLOOR", reservation.floorDesc)
                intent.putExtra("INTENT_BLUEPRINT_WORKSTATION_CODE", reservation.freeSeatingCode)
                // The start date is sent as a one-element string list in the format from
                // getFormattedDateForWS.
                intent.putStringArrayListExtra("INTENT_BLUEPRINT_DATE", arrayListOf(reservation.startDate.getFormattedDateForWS()))
            }
            startActivity(intent)
        })

        // If mCallback is null, the event is dropped without any effect.
        showQRView.observe(this@MyReservationsFragment, Observer { mCallback?.showQRScanner() })

        showCheckInNotAvailableModal.observe(this@MyReservationsFragment, Observer { showCheckInNotAvailableModal() })

        version.observe(this@MyReservationsFragment, Observer {
            // The observer is bound to the fragment, not its view, so view!! throws if this fires
            // while the view is destroyed.
            val version: TextView = view!!.findViewById(R.id.my_reservations_version)
            version.text = it
        })

        selectedReservationLiveData.observe(this@MyReservationsFragment, Observer { mCallback?.setReservation(it) })
    }

    override fun getInflateView() = R.layout.fragment_my_reservations

    /**
     * Positions index the shared myReservations list, so they stay valid only while the adapter
     * shows that same list.
     */
    override fun onScanQRClick(position: Int) {
        viewModel.onQRViewButtonClicked(myReservations[position])
    }

    override fun onDeleteReserveClick(position: Int) {
        viewModel.onDeleteReservationButtonClicked(myReservations[position])
    }

    override fun onLocationClick(position: Int) {
        viewModel.onLocationButtonClicked(myReservations[position])
    }

    /**
     * A null argument leaves both the list and the empty-state view unchanged, while an empty list
     * clears the rows and shows the empty-state view.
     */
    private fun refreshReservationsList(reservations: List<ReservationUI>?) {
        reservations?.let {
            myReservations.clear()
            myReservations.addAll(it)
            reservesAdapter.notifyDataSetChanged()
            showNoReservationsError(it.isEmpty())

            // This runs on every Success, and on every Error that carries data, so while calendar
            // permission is granted a reservation cancelled by the system has its calendar event
            // deleted again on each refresh.
            it.forEach { reservationUI ->
                if (reservationUI.isCancelledBySystem && hasCalendarPermission()) {
                    // The reservation id is converted to Int before lookup, so ids beyond Int
                    // range wrap.
                    val calendarEvent = viewModel.getCalendarEventCancelled(reservationUI.id.toInt())
                    val uri: Uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, calendarEvent)
                    requireActivity().contentResolver.delete(uri, null, null)
                }
            }
        }
    }

    private fun showNoReservationsError(shouldShow: Boolean) {
        // The fade-in runs only when the view is not already shown, so repeated empty results do
        // not restart the animation. isShown is also false when an ancestor is hidden.
        if (shouldShow && !noReservationsTextView.isShown) {
            noReservationsTextView.visibility = View.VISIBLE
            noReservationsTextView.alpha = 0f
            noReservationsTextView.animate().alpha(1f).start()
        } else if (!shouldShow) {
            noReservationsTextView.visibility = View.GONE
        }
    }

    private fun showDeleteReservationModal() {
        // The cancel dialog uses a "delete" label, and its confirm action is handled by
        // deleteOnClickListener.
        modalFactory.showModal(context,
                getString(R.string.my_reservations_cancel_reservation_title),
                getString(R.string.my_reservations_cancel_reservation_message),
                getString(R.string.general_go_back), getString(R.string.general_delete), deleteOnClickListener)
    }

    private fun showGetFreeReservationModal() {
        // The finish dialog differs from the cancel dialog only in its texts and "finish" label;
        // the confirm path is the same.
        modalFactory.showModal(context,
                getString(R.string.my_reservations_finish_reservation_title),
                getString(R.string.my_reservations_finish_reservation_message),
                getString(R.string.general_go_back), getString(R.string.general_finish), deleteOnClickListener)
    }

    private fun showLocationModal(isWorkPlace: Boolean, url: String?) {
        // A null url shows no dialog at all.
        url?.let {
            modalFactory.showModal(context,
                    if (isWorkPlace) getString(R.string.my_reservations_location_title) else getString(R.string.my_reservations_room_location_title),
                    it,
                    if (isWorkPlace) getString(R.string.blueprint) else getString(R.string.my_reservations_location_positive_button),
                    getString(R.string.general_go_back), object : Modal.OnClickListener {
                override fun onClick(confirm: Int) {
                    // Index 1 passes isWorkPlace to the view model, which then chooses between
                    // blueprint and map; any other index only closes the dialog.
                    if (confirm == 1) {
                        viewModel.onMapButtonClicked(isWorkPlace)
                    }
                }
            })
        }
    }

    /**
     * This is a single-button informational dialog with no listener, so dismissing it triggers
     * nothing.
     */
    private fun showCheckInNotAvailableModal() = modalFactory.showModal(context,
            getString(R.string.my_reservations_location_title),
            getString(R.string.my_reservations_no_check_in_yet),
            getString(R.string.general_ok), null, null)
}
