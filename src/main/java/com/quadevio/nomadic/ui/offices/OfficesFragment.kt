/*
 * Lists the buildings of the selected office, refreshes them when the user pulls down, and opens
 * the workspace reservation screen with a shared-element transition when a row is tapped. init
 * injects dependencies, gets the view model, wires the adapter and the refresh listener, and
 * registers the observers. A pull sets refreshRequested and asks the view model to fetch. When
 * that fetch stops loading, the selected office is reloaded, and the liveBuilnd observer sorts its
 * buildings and refills the adapter. A tap stores the row in selectedView, which blocks further
 * taps until onResume clears it, and the view model then signals navigation through
 * goToReserveWorkspace.
 */
package com.quadevio.nomadic.ui.offices

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.transition.Fade
import android.util.Pair
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.quadevio.nomadic.R
import com.quadevio.nomadic.core.NomadicApp
import com.quadevio.nomadic.core.di.DaggerActivityComponent
import com.quadevio.nomadic.core.RESULT_ACTIVITY_RESERVE
import com.quadevio.nomadic.data.source.remote.model.Building
import com.quadevio.nomadic.ui.base.ParentFragment
import com.quadevio.nomadic.ui.common.NomadicSwipeRefreshLayout
import com.quadevio.nomadic.ui.main.MainActivity
import com.quadevio.nomadic.ui.offices.list.OfficesAdapter
import com.quadevio.nomadic.ui.reserveworkspace.ReserveWorkspaceActivity
import com.quadevio.nomadic.ui.util.ModalFactory
import com.beldenor.library2.domain.model.Resource
import java.util.ArrayList
import javax.inject.Inject

class OfficesFragment : ParentFragment(), AdapterView.OnItemClickListener {

    //UI
    private lateinit var officesListView: ListView
    private lateinit var officesAdapter: OfficesAdapter
    /**
     * The row tapped last. While it is non-null, further taps are ignored, and it is the shared
     * element of the transition; onResume resets it.
     */
    private var selectedView: View? = null
    /**
     * Set by a pull so that the mOffices observer reloads the selected office once, after that
     * fetch is no longer loading.
     */
    private var refreshRequested = false

    //ViewModel
    private lateinit var viewModel: OfficesViewModel

    @Inject lateinit var modalFactory: ModalFactory

    override fun attachViews(view: View, context: Context) {
        officesListView = view.findViewById(R.id.offices_listview)
    }

    override fun fillViews(context: Context) {
        init()
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).showFilterButton()

        // Fades back in the name layout that was faded out on tap, so the row looks normal again
        // after returning from the reservation screen.
        selectedView?.findViewById<View>(R.id.office_item_name_layout)?.run {
            this.animate().alpha(1.0f).start()
        }
        selectedView = null
        // If reading the selected office throws, the exception is swallowed and the list keeps its
        // current content.
        try {
            val offices = viewModel.countryUseCase.getOfficeSelected().buildings
            refreshOffices(offices)
        } catch (e: Exception) { }
    }

    override fun onPause() {
        super.onPause()
        (activity as MainActivity).hideFilterButton()
    }

    override fun getInflateView(): Int {
        return R.layout.fragment_offices
    }

    //region LOCAL
    fun init() {
        // Fills modalFactory; it runs here, before the view model and adapter are set up.
        DaggerActivityComponent.builder()
                .applicationComponent(NomadicApp.get(context!!).applicationComponent)
                .build()
                .inject(this)

        viewModel = ViewModelProviders.of(this).get(OfficesViewModel::class.java)

        officesAdapter = OfficesAdapter(baseActivity!!.baseContext)
        officesListView.adapter = officesAdapter
        officesListView.onItemClickListener = this
        requireView().findViewById<NomadicSwipeRefreshLayout>(R.id.offices_swiperefresh).setOnRefreshListener {
            refreshRequested = true
            viewModel.onRefresh()
            // The spinner stops at once; fresh data reaches the list later through the observers.
            requireView().findViewById<NomadicSwipeRefreshLayout>(R.id.offices_swiperefresh).isRefreshing = false
        }
        observeOffices()
    }
//endregion

    //region OBSERVERS
    private fun observeOffices() {
        // The offices a pull fetched bring the office tree again, so the list shows the selected
        // office's buildings as the service has them now.
        viewModel.mOffices.observe(this, Observer {
            // Loading emissions are skipped. The first Success or Error after a pull triggers one
            // reload, and the flag is reset so later emissions do not reload again.
            if (refreshRequested && it !is Resource.Loading) {
                refreshRequested = false
                viewModel.reloadSelectedOffice()
            }
        })

        viewModel.countryUseCase.liveBuilnd.observe(this, Observer {
            try {
                val offices = viewModel.countryUseCase.getOfficeSelected().buildings
                // Sorts the buildings list in place by descCityAndName, so the list passed below
                // comes out in that order.
                if(offices.size>1)
                    offices.sortBy { x->x.descCityAndName }

                refreshOffices(viewModel.countryUseCase.getOfficeSelected().buildings)
                requireView().findViewById<NomadicSwipeRefreshLayout>(R.id.offices_swiperefresh).isRefreshing = false
            } catch (e: Exception) {
                // If the lookup throws, the list is emptied instead of showing stale buildings.
                refreshOffices(ArrayList())
                requireView().findViewById<NomadicSwipeRefreshLayout>(R.id.offices_swiperefresh).isRefreshing = false
            }
        })


        viewModel.goToReserveWorkspace.observe(this, Observer
        {
            // A 300 ms fade for the exit, excluding the status and navigation bar backgrounds so
            // they do not fade.
            val fade = Fade()
            fade.duration = 300
            fade.excludeTarget(android.R.id.statusBarBackground, true)
            fade.excludeTarget(android.R.id.navigationBarBackground, true)
            baseActivity!!.window.exitTransition = fade

            (baseActivity as MainActivity).hideMainBar(null)

            val intent = Intent(context, ReserveWorkspaceActivity::class.java)
            intent.putExtra("KEY_OFFICE_ID", viewModel.officeIdSelected)

            // Pairs the tapped row with the transition_office name, so the row animates into the
            // reservation screen.
            val pair1 = Pair<View, String>(selectedView , getString(R.string.transition_office))

            val options = ActivityOptions.makeSceneTransitionAnimation(activity, pair1)

            // The reservation screen's result comes back under request code
            // RESULT_ACTIVITY_RESERVE.
            startActivityForResult(intent, RESULT_ACTIVITY_RESERVE, options.toBundle())
        })
    }

    private fun refreshOffices(officeList: List<Building>?) {
        // A null list leaves the adapter unchanged, but the spinner is still stopped.
        if (officeList != null) {
            officesAdapter.refreshList(officeList)
        }
        requireView().findViewById<NomadicSwipeRefreshLayout>(R.id.offices_swiperefresh).isRefreshing = false
    }
//endregion

    //region ON_CLICK
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Only the first tap counts until onResume clears selectedView.
        if (selectedView == null) {
            selectedView = view //Reference to view
            officesListView.smoothScrollToPosition(position)

            // After 200 ms, once the smooth scroll has started, the building at the tapped
            // position is sent to the view model and the row's name fades out.
            Handler().postDelayed({
                viewModel.onOfficeClicked(officesAdapter.getItem(position))
                selectedView?.findViewById<View>(R.id.office_item_name_layout)?.run {
                    this.animate().alpha(0.0f).start()
                }
            }, 200L)
        }
    }
    //endregion
}
