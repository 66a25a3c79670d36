/*
 * Keeps a user's choices for a workplace search (country, office, building, floor, area and dates)
 * and turns them into search and workplace values. The country list, the chosen office, building,
 * floor and area, and the building LiveData live in the companion object, so every instance shares
 * them; the chosen country and the injected search object belong to each instance.
 * getCountryAndCity must load the country list before the office and country lookups give useful
 * results. The lateinit selections throw if they are read before they are set. Chosen dates are
 * written into the injected search object and read back from it for display.
 */
package com.quadevio.nomadic.domain.usecase.country

import androidx.lifecycle.MutableLiveData
import com.quadevio.nomadic.data.source.remote.model.Area
import com.quadevio.nomadic.data.source.remote.model.Building
import com.quadevio.nomadic.data.source.remote.model.BuildingFloor
import com.quadevio.nomadic.data.source.remote.model.Countries
import com.quadevio.nomadic.data.source.remote.model.Country
import com.quadevio.nomadic.data.source.remote.model.DatosPersonalesSing
import com.quadevio.nomadic.data.source.remote.model.Office
import com.quadevio.nomadic.domain.model.SearchWorkplace
import com.quadevio.nomadic.domain.model.Workplace
import com.quadevio.nomadic.domain.repository.CountryRepository
import com.quadevio.nomadic.domain.repository.NomadicAppRepository
import com.quadevio.nomadic.domain.repository.WorkplaceRepository
import com.quadevio.nomadic.domain.usecase.util.getMaxDateToMakeAReservation
import com.quadevio.nomadic.domain.usecase.util.getMinDateToMakeAReservation
import com.quadevio.nomadic.domain.usecase.util.getStartDateFromDate
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountryUseCase @Inject constructor(
    private val nomadicAppRepository: NomadicAppRepository,
    private val countryRepository: CountryRepository,
    private val workplaceRepository: WorkplaceRepository
) {

    companion object {
        /**
         * Starts as an empty Countries() and is replaced as a whole by each successful
         * getCountryAndCity.
         */
        var contruies: Countries = Countries()

        private lateinit var officeSelected: Office
        private lateinit var buildingSelected: Building
        private lateinit var buildingFloorSelected: BuildingFloor
        private lateinit var areaSelected: Area
        /**
         * Holds the buildings of the current office. postValue lets the selectors run on any
         * thread, and observers receive the latest value on the main thread.
         */
        private val liveBuilding: MutableLiveData<List<Building>> = MutableLiveData()
        /**
         * -1 means nothing has been chosen yet; the no-office and no-country selectors set 0
         * instead.
         */
        var indexOffice = -1
        var indexCountry = -1
    }

    @Inject lateinit var searchWorkplace: SearchWorkplace
    @Inject lateinit var datosPersonalesSing: DatosPersonalesSing

    private var countrySelected: Country? = null

    /**
     * Exposes the shared companion LiveData, so every instance observes the same building list.
     */
    val liveBuilnd: MutableLiveData<List<Building>>
        get() = liveBuilding

    interface OnCountryReceived {
        fun onSuccess(paises: List<Country>)
        fun onError()
    }

    fun getCountryAndCity(callback: OnCountryReceived) {
        // The callback runs on a Default-dispatcher thread, not the main thread, and it replaces
        // the shared country list for all instances; a failed fetch goes to onError.
        GlobalScope.launch(Dispatchers.Default) {
            try {
                contruies = countryRepository.getCountries()
            } catch (e: Exception) {
                callback.onError()
                return@launch
            }
            // onSuccess sits outside the try, so an exception thrown by the callback is not
            // reported as onError.
            callback.onSuccess(contruies.countriesList)
        }
    }

    fun selectOffice(office: Office): Int {
        // postValue delivers asynchronously, so observers may get the buildings after
        // officeSelected and indexOffice have already changed.
        liveBuilding.postValue(office.buildings)
        officeSelected = office
        indexOffice = contruies.getOfficeIndex(office)
        return indexOffice
    }

    /**
     * Uses a blank Office and an empty building list to stand for "no office".
     */
    fun selectOfficeNoOffice(): Int {
        liveBuilding.postValue(ArrayList<Building>())
        officeSelected = Office()
        indexOffice = 0
        return 0
    }

    fun selectCountryNoCountry(): Int {
        liveBuilding.postValue(ArrayList<Building>())
        countrySelected = null
        indexCountry = 0
        return 0
    }

    fun getOffice(idOffice: String): Office {
        return contruies.getOffice(idOffice)
    }


    /**
     * Does a linear scan by id; for example, ids [ES, FR] and "FR" select the second country and
     * return 1. With no match it falls back to the first country and returns 0, which throws if
     * the list is empty.
     */
    fun selectCountryPosition(countryId: String): Int {
        var index = 0
        for (country in contruies.countriesList) {
            if (country.id.equals(countryId)) {
                selectCountryPosition(country)
                indexCountry = index
                return index
            }
            index++
        }
        selectCountryPosition(contruies.getCountriesList()[0])
        return 0
    }

    fun selectCountryPosition(country: Country) {
        countrySelected = country
    }

    fun getCountry(id: String?): Country? {
        return contruies.getCountry(id)
    }

    /**
     * Any failure, including a null countryAny, gives an empty list instead of an exception.
     */
    val allOffices: List<Office>
        get() {
            try {
                val countryAny = contruies.countryAny
                return countryAny!!.offices
            } catch (e: Exception) {
                return ArrayList<Office>()
            }
        }

    /**
     * Changes only the index. officeSelected and the building LiveData stay as they are.
     */
    fun setSelectionOfficeByPosition(i: Int) {
        indexOffice = i
    }

    fun getOfficeSelected(): Office {
        return officeSelected
    }

    fun setBuildingSelected(building: Building) {
        Companion.buildingSelected = building
    }

    fun getBuildingSelected(): Building {
        return buildingSelected
    }

    fun getBuildingFloorSelected(): BuildingFloor {
        return buildingFloorSelected
    }

    /**
     * Both bounds are recomputed on every read rather than cached.
     */
    val minDateToSearch:Date get()=getMinDateToMakeAReservation()
    val maxDateToSearch:Date get()=getMaxDateToMakeAReservation()

    /**
     * Reads the repository's search object, whereas getSelectedDates reads the injected
     * searchWorkplace.
     */
    fun getSelectedDate(): ArrayList<Date>? {
        return nomadicAppRepository.getSearchWorkplace().startDate
    }

    /**
     * Builds a new Workplace on each read. It throws if the building, floor or area has not been
     * set.
     */
    val workplaceBuildingSelected: Workplace
    get(){
        return Workplace(
            true,
            buildingSelected.descCity,
            buildingFloorSelected.descFloor,
            buildingSelected.descName,
            buildingSelected.descAddress,
            buildingSelected.latitude,
            buildingSelected.longitude,
            buildingSelected.id.toString(),
            areaSelected.getName(),
            buildingSelected.photo
        )
    }

    fun fetchWorkplaceSelected(code: String): Workplace {
        return workplaceRepository.fetchWorkplaceSelected(code)
    }

    /**
     * Copies the shared selected building into the injected search before returning it, so this
     * throws if no building was chosen.
     */
    fun getSearch(): SearchWorkplace {
        searchWorkplace.building=buildingSelected
        return searchWorkplace
    }

    /**
     * The callback is invoked on an IO thread inside withContext, not on the main thread. Any
     * exception, including one from the callback, is printed and swallowed.
     */
    fun getAreasAvailable(areas: (List<Area>)->Unit){
        GlobalScope.launch(Dispatchers.Main) {
            try {
                withContext(Dispatchers.IO) {
                    val buildingFloorAreas = getSearch().buildingFloorAreas
                    val area = buildingFloorAreas?.area ?: listOf()
                    areas.invoke(filterAreaByEmployeeSubgroup(area))
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }


    // Returns the areas unfiltered
    private fun filterAreaByEmployeeSubgroup(areas: List<Area>): List<Area>{
        return areas
    }

    fun getIndexOffice(): Int {
        return indexOffice
    }

    fun getIndexCountry(): Int {
        return indexCountry
    }



    /**
     * Clears the dates first and then adds one per calendar. Each date keeps the year, month and
     * day of its calendar, takes the rest of its fields from the current time, and is passed
     * through getStartDateFromDate.
     */
    fun setSelectedDate(calendars: List<Calendar>) {
        getSearch().startDate=ArrayList()
        for (calendar in calendars){
            val fechaFinal = Calendar.getInstance()
            fechaFinal[Calendar.YEAR] = calendar.get(Calendar.YEAR)
            fechaFinal[Calendar.MONTH] = calendar.get(Calendar.MONTH)
            fechaFinal[Calendar.DAY_OF_MONTH] = calendar.get(Calendar.DAY_OF_MONTH)
            getSearch().startDate?.add(getStartDateFromDate(fechaFinal.time))
            println("fechafinalwiii: "+fechaFinal.time.toString())
        }

    }


    /**
     * Returns false both for a null list and for an empty one.
     */
    fun isDateSelected(): Boolean {
        if(searchWorkplace.startDate==null){
            return false
        }else{
            return searchWorkplace.startDate!!.size!=0
        }
    }

    /**
     * Joins the dates with " - ", so two dates give "dd/MM/yyyy - dd/MM/yyyy". A null or empty
     * list gives "". The formatter uses the default locale and time zone.
     */
    fun getSelectedDateShortFormatOnLine(): String {
        if(searchWorkplace.startDate==null){
            return ""
        }else {
            var result = ""
            val formatter = SimpleDateFormat("dd/MM/yyyy")
            for (date in searchWorkplace.startDate!!) {
                if (result.length > 0) result += " - "
                result += formatter.format(date)
            }
            return result
        }
    }

    fun getSelectedDates(): ArrayList<Date>? {
        return searchWorkplace.startDate
    }


}
