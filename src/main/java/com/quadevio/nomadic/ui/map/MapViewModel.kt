/*
 * Supplies the building of the current workplace search to the map screen as a single observable
 * value.
 */
package com.quadevio.nomadic.ui.map

import android.app.Application

import com.quadevio.nomadic.data.source.remote.model.Building
import com.quadevio.nomadic.domain.usecase.search.SearchWorkplaceUseCase
import com.quadevio.nomadic.ui.base.ParentViewModel
import com.quadevio.nomadic.ui.base.SingleLiveEvent

import javax.inject.Inject

class MapViewModel(mApp: Application) : ParentViewModel(mApp) {

    @Inject
    lateinit var searchWorkplaceUseCase: SearchWorkplaceUseCase
    val mLatLon: SingleLiveEvent<Building> = SingleLiveEvent()

    init {
        // Fills the @Inject field searchWorkplaceUseCase before onMapStarted can read it.
        viewModelComponent.inject(this)
    }

    fun onMapStarted() {
        // With no building in the search nothing is posted, so the map stays without a marker;
        // postValue delivers the value later on the main thread.
        if (searchWorkplaceUseCase.getSearch().building != null) {
            val building = searchWorkplaceUseCase.getSearch().building!!
            mLatLon.postValue(building)
        }
    }

}
