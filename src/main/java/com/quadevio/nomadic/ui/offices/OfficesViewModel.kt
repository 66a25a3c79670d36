/*
 * Holds the office list and the navigation to the reservation screen for OfficesFragment. Its use
 * cases are injected at the start of init, before mOffices is built, because the mapping reads
 * officeListUseCase. mOffices turns each resource of the office list into OfficeUI items sorted by
 * name and keeps its Loading, Success or Error kind. Creating the view model starts a fetch.
 * onOfficeClicked records the building and fires goToReserveWorkspace for the fragment.
 */
package com.quadevio.nomadic.ui.offices

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.quadevio.nomadic.data.source.remote.model.Building
import com.quadevio.nomadic.data.source.remote.model.Country
import com.quadevio.nomadic.domain.usecase.country.CountryUseCase
import com.quadevio.nomadic.domain.usecase.office.OfficeListUseCase
import com.quadevio.nomadic.domain.usecase.search.SearchWorkplaceUseCase
import com.quadevio.nomadic.ui.base.ParentViewModel
import com.quadevio.nomadic.ui.base.SingleLiveEvent
import com.quadevio.nomadic.ui.offices.mapper.ListOfficeMapper
import com.quadevio.nomadic.ui.offices.model.OfficeUI
import com.beldenor.library2.domain.model.Resource
import javax.inject.Inject

class OfficesViewModel(private val mApp: Application) : ParentViewModel(mApp) {
    @Inject
    lateinit var officeListUseCase: OfficeListUseCase
    @Inject
    lateinit var searchWorkplaceUseCase: SearchWorkplaceUseCase
    @Inject lateinit var countryUseCase: CountryUseCase

    //LiveData
    val mOffices: LiveData<Resource<List<OfficeUI>>>
    /**
     * Carries no value; the fragment only reacts to it being fired.
     */
    val goToReserveWorkspace = SingleLiveEvent<Void?>()
    /**
     * The fragment sends this as the KEY_OFFICE_ID extra.
     */
    var officeIdSelected: Int? = null

    init {
        // Must come first, since reading an uninjected lateinit use case below would throw.
        viewModelComponent.inject(this)
        // Error keeps its throwable and maps lastData, so earlier offices can still be shown. For
        // example, Success with names "B","A" becomes Success with "A","B".
        mOffices = Transformations.map(officeListUseCase.liveData()) { resource ->
            when (resource) {
                is Resource.Loading -> Resource.Loading(sortList(ListOfficeMapper.mapFrom(resource.data)))
                is Resource.Success -> Resource.Success(sortList(ListOfficeMapper.mapFrom(resource.data)))
                is Resource.Error -> Resource.Error(resource.throwable, sortList(ListOfficeMapper.mapFrom(resource.lastData)))
            }
        }

        onRefresh()
    }

    fun onRefresh() {
        officeListUseCase.fetchOfficeList()
    }

    /** Fetches the office tree again and selects the selected office anew, which lists its buildings. */
    fun reloadSelectedOffice() {
        // On success, looks up the selected office by id in the refreshed data and selects it
        // again. A null result, an exception or onError leaves the selection as it was.
        countryUseCase.getCountryAndCity(object : CountryUseCase.OnCountryReceived {
            override fun onSuccess(paises: List<Country>) {
                try {
                    countryUseCase.getOffice(countryUseCase.getOfficeSelected().id)?.let { countryUseCase.selectOffice(it) }
                } catch (e: Exception) { }
            }

            override fun onError() {}
        })
    }

    fun onOfficeClicked(office: Building) {
        this.officeIdSelected = office.id
        // Clears earlier search data before the new building is stored.
        searchWorkplaceUseCase.getSearch().cleanData()
        countryUseCase.setBuildingSelected(office)
        goToReserveWorkspace.call()
    }


    private fun sortList(officeUIList: List<OfficeUI>): List<OfficeUI> {
        // Returns a new sorted list; the input is left unchanged.
        return officeUIList.sortedBy{ it.name}
    }

}
