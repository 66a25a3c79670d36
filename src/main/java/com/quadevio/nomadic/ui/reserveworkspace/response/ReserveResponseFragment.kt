/*
 * Shows the outcome of a workspace reservation request and copies accepted bookings into the
 * device calendar. When the views are filled, mapToReserve reads the repository's last response.
 * It collects rejected dates as dd/MM/yyyy strings and accepted reservations, and inserts one
 * calendar event per accepted reservation when a writable calendar is found. The view model starts
 * 600 ms later, and its LiveData decides which panel appears: success with the accepted list,
 * rejected dates and event pairing; an error panel; or a list of other available offices.
 * Navigation home or to an office goes through the host's OnFragmentInteractionListener.
 */
package com.quadevio.nomadic.ui.reserveworkspace.response

import android.content.ContentValues
import android.content.Context
import android.os.Handler
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadevio.nomadic.R
import com.quadevio.nomadic.data.repository.ReservationDataRepository
import com.quadevio.nomadic.data.source.remote.model.Building
import com.quadevio.nomadic.data.source.remote.model.ReserveList
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.ui.base.ParentFragment
import com.quadevio.nomadic.ui.reserveworkspace.OnFragmentInteractionListener
import com.quadevio.nomadic.ui.reserveworkspace.response.list.AvailableWorkplacesAdapter
import com.quadevio.nomadic.ui.reserveworkspace.response.list.ReservasAceptadasAdapter
import com.quadevio.nomadic.ui.reserveworkspace.response.list.ReservasRechazadasAdapter
import com.quadevio.nomadic.core.START_HOUR_FOR_RESERVATION
import com.beldenor.library2.core.util.BeldeNorUtil
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ReserveResponseFragment : ParentFragment(), View.OnClickListener {

    private var mReservation: Reservation? = null
    private var buildings: List<Building>? = null
    private var mListener: OnFragmentInteractionListener? = null

    //RECYCLER
    lateinit var mRecyclerView: RecyclerView
    /**
     * Ids of calendar events inserted by mapToReserve, in the order of the reservations that got
     * one; 0 is stored when the insert gave no usable id.
     */
    private val listCalendarEvents = ArrayList<Long>()
    /**
     * Accepted reservations from the repository's last response, appended by mapToReserve and
     * handed to the accepted-reservations adapter.
     */
    var listaActual = ArrayList<ReserveList>()

    /**
     * Rejected dates from the same response, already formatted as dd/MM/yyyy; show joins them with
     * " , ".
     */
    var listaActualRezachazada = ArrayList<String>()

    private val mAdapter = ReservasAceptadasAdapter()


    //RECYCLER REJECT
    lateinit var mRecyclerViewReject: RecyclerView
    private val mAdapterReject = ReservasRechazadasAdapter()


    override fun getInflateView(): Int = R.layout.fragment_reserve_response

    companion object {
        /**
         * Parses the response's date-time strings, which carry no zone, so they are read in the
         * device's default time zone.
         */
        val FORMATTER = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

        /**
         * Output format for rejected dates; only day, month and year are kept.
         */
        val FORMATTER_DATE = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    }


    /**
     * Stored only; fillViews reads it to choose the first icon, and the delayed onCreate call
     * passes the field's value as it is when the delay ends.
     */
    fun setReservation(reservation: Reservation?) {
        mReservation = reservation

    }

    /**
     * Passed unchanged to the view model's onCreate, so it must be set before the 600 ms delay in
     * fillViews runs out.
     */
    fun setListOfficesAvailable(buildingList: List<Building>?) {
        buildings = buildingList
    }

    private lateinit var viewModel: ReserveResponseViewModel
    private lateinit var iconImageView: ImageView
    private lateinit var okLayout: ViewGroup
    private lateinit var koLayout: ViewGroup
    private lateinit var availableOfficesListView: ListView

    override fun attachViews(view: View, context: Context) {
        iconImageView = view.findViewById(R.id.reservation_ok_icon)
        okLayout = view.findViewById(R.id.reserve_response_ok)
        koLayout = view.findViewById(R.id.reserve_response_ko)
        availableOfficesListView = view.findViewById(R.id.reserve_response_office_list)
    }

    override fun fillViews(context: Context) {
        viewModel = ViewModelProviders.of(this).get(ReserveResponseViewModel::class.java)

        // Runs before the view model starts, so listaActual, the rejected dates and
        // listCalendarEvents are complete by the time show reads them.
        mapToReserve()

        // Provisional icon: check mark if a reservation was passed in, cross otherwise; every
        // result handler sets it again.
        iconImageView.setImageResource(if (mReservation != null) R.drawable.ic_check_ok else R.drawable.ic_cancel)

        // Both result panels start hidden until the view model reports an outcome.
        okLayout.visibility = View.INVISIBLE
        koLayout.visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.reservation_ok_info_text).visibility = View.INVISIBLE
        requireView().findViewById<Button>(R.id.reservation_ok_button).setOnClickListener { viewModel.onHomeButtonClicked() }

        // Observers are in place before the delayed onCreate runs, so its first results reach the
        // handlers below.
        observeViewModel()
        // Starts the view model after a short delay
        Handler().postDelayed({ viewModel.onCreate(mReservation, buildings) }, 600)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host does not implement the interface; the goHome and showOffice observers
        // then do nothing.
        mListener = context as? OnFragmentInteractionListener
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * Each LiveData maps to one outcome: success, alternative offices, error, or navigation
     * through mListener.
     */
    private fun observeViewModel() {
        viewModel.mReservation.observe(this, Observer { show(it) })
        viewModel.mBuilding.observe(this, Observer { showListOfficesAvailable(it) })
        viewModel.showError.observe(this, Observer { showError() })
        viewModel.goHome.observe(this, Observer { mListener?.onHomeScreen() })
        viewModel.showOffice.observe(this, Observer { mListener?.onShowOffice() })
    }

    /**
     * Title, seat code and info text fade in from 30 dp offsets, the info text 200 ms after the
     * others; then the accepted list, rejected dates and calendar-event ids are passed on.
     */
    private fun show(reservation: Reservation?) {
        iconImageView.visibility = View.VISIBLE
        iconImageView.setImageResource(R.drawable.ic_check_ok)
        okLayout.visibility = View.VISIBLE


        requireView().findViewById<TextView>(R.id.reservation_ok_title).alpha = 0f
        requireView().findViewById<TextView>(R.id.reservation_ok_workspace).alpha = 0f
        requireView().findViewById<TextView>(R.id.reservation_ok_info_text).alpha = 0f

        val px30 = BeldeNorUtil.dpToPx(requireContext(), 30f)
        requireView().findViewById<TextView>(R.id.reservation_ok_title).translationX = px30
        requireView().findViewById<TextView>(R.id.reservation_ok_title).animate().alpha(1f).translationX(0f).start()

        //Expresa el asiento
        if (reservation != null) {
            // With a null reservation the seat text keeps whatever the layout holds.
            requireView().findViewById<TextView>(R.id.reservation_ok_workspace).text = reservation.freeSeatingShortCode
        }
        requireView().findViewById<TextView>(R.id.reservation_ok_workspace).translationX = px30
        requireView().findViewById<TextView>(R.id.reservation_ok_workspace).animate().alpha(1f).translationX(0f).start()

        requireView().findViewById<TextView>(R.id.reservation_ok_info_text).translationY = px30
        requireView().findViewById<TextView>(R.id.reservation_ok_info_text).animate().alpha(1f).translationY(0f).setStartDelay(200).start()


        setUpRecyclerView()


        //FECHAS rechazadas
        requireView().findViewById<TextView>(R.id.tv_reservas_rechazadas).text = listaActualRezachazada.joinToString(" , ")

        if(listaActualRezachazada.size!= 0 ){
            println("ojojoojojoj")
            requireView().findViewById<LinearLayout>(R.id.reserve_response_reject).visibility = View.VISIBLE
        }



        // Pairing is positional: reservation i gets listCalendarEvents[i]. With three reservations
        // and two events, pairs are (0,0) and (1,1), and reservation 2 gets no myEventId call;
        // with no calendar found, nothing is paired.
        var eventIndex : Long = 0

        // Pairs each accepted reservation with the next created calendar event
        for (index in listaActual.indices){

            var paired = false
            // The while loop runs at most once per reservation, because paired is set to true on
            // the first pass.
            while (eventIndex < (listCalendarEvents.size) && paired == false) {
                viewModel.myEventId(listaActual[index].id,listCalendarEvents[eventIndex.toInt()])
                paired = true
                eventIndex++

            }


        }
    }

    /**
     * Error outcome with the ko1 texts; the whole panel slides up 30 dp and fades in after 200 ms.
     */
    private fun showError() {
        iconImageView.visibility = View.VISIBLE
        iconImageView.setImageResource(R.drawable.ic_cancel)
        koLayout.visibility = View.VISIBLE
        koLayout.alpha = 0f
        requireView().findViewById<TextView>(R.id.reservation_ko_title).setText(R.string.reserve_workplace_ko1_title)
        requireView().findViewById<TextView>(R.id.reservation_ko_message).setText(R.string.reserve_workplace_ko1_info)

        val px30 = BeldeNorUtil.dpToPx(requireContext(), 30f)
        koLayout.translationY = px30
        koLayout.animate().alpha(1f).translationY(0f).setStartDelay(200).start()
    }

    /**
     * Same animation as showError with the ko2 texts, then a fresh adapter that reports row clicks
     * to onClick. The list must not be null, because it is force-unwrapped.
     */
    private fun showListOfficesAvailable(buildings: List<Building>?) {
        iconImageView.visibility = View.VISIBLE
        iconImageView.setImageResource(R.drawable.ic_cancel)
        koLayout.visibility = View.VISIBLE
        koLayout.alpha = 0f
        requireView().findViewById<TextView>(R.id.reservation_ko_title).setText(R.string.reserve_workplace_ko2_title)
        requireView().findViewById<TextView>(R.id.reservation_ko_message).setText(R.string.reserve_workplace_ko2_info)

        val px30 = BeldeNorUtil.dpToPx(requireContext(), 30f)
        koLayout.translationY = px30
        koLayout.animate().alpha(1f).translationY(0f).setStartDelay(200).start()

        val adapter: AvailableWorkplacesAdapter= AvailableWorkplacesAdapter(requireContext(), this)
        availableOfficesListView.adapter = adapter
        adapter.refreshList(buildings!!)
    }

    /**
     * Only views whose direct parent is the office ListView are handled; their list position goes
     * to onAvailableOfficeClicked.
     */
    override fun onClick(view: View?) {
        if (view?.parent == availableOfficesListView) {
            val itemPosition = availableOfficesListView.getPositionForView(view)
            viewModel.onAvailableOfficeClicked(itemPosition)
        }
    }



    /**
     * True only when the date falls on the current calendar day in the default zone and its own
     * hour is at least START_HOUR_FOR_RESERVATION; the current time's hour is not checked, and any
     * other day gives false.
     */
    private fun isTodayAfterEightAm(date: Date): Boolean {
        val start = Calendar.getInstance(TimeZone.getDefault())
        start.time = date
        val cHoy = Calendar.getInstance(TimeZone.getDefault())
        return ( (start.get(Calendar.YEAR) == cHoy.get(Calendar.YEAR)) &&
                (start.get(Calendar.MONTH) == cHoy.get(Calendar.MONTH)) &&
                (start.get(Calendar.DAY_OF_MONTH) == cHoy.get(Calendar.DAY_OF_MONTH)) &&
                (start.get(Calendar.HOUR_OF_DAY) >= START_HOUR_FOR_RESERVATION) )
    }


    /**
     * A start today at or after START_HOUR_FOR_RESERVATION becomes the current moment; any other
     * start keeps its day but gets that hour and minute 0, seconds unchanged. If the constant were
     * 8, tomorrow at 00:00:00 becomes tomorrow 08:00:00, and today at 06:00:00 becomes today
     * 08:00:00.
     */
    private fun getStartDateTime(stringDate :String): Date {
        val startDate = Calendar.getInstance()
        // Falls back to the current time when parsing yields null.
        val date = FORMATTER.parse(stringDate) ?: Calendar.getInstance().time
        startDate.time = date

        var cDate:Date = startDate.time
        if (isTodayAfterEightAm( cDate )) {
            Timber.v("ReserveResponseFragment.mapToReserve() isTodayAfterEightAm ")
            cDate = Calendar.getInstance().time
            startDate.time = cDate
        }else{
            Timber.v("ReserveResponseFragment.mapToReserve() future booking ")
            startDate.set(Calendar.HOUR_OF_DAY, START_HOUR_FOR_RESERVATION)
            startDate.set(Calendar.MINUTE, 0)

        }
        return startDate.time
    }

    /**
     * If the parsed end is earlier than startDate, the end moves to startDate's day at 23:59:59,
     * keeping startDate's milliseconds. Example: start moved to now at 14:30 with an end of today
     * 14:00 gives today 23:59:59; an end of today 18:00 stays.
     */
    private fun getEndDate(stringDate :String, startDate:Calendar ): Date {
        val calEnd = Calendar.getInstance()
        val date = FORMATTER.parse(stringDate) ?: Calendar.getInstance().time
        calEnd.time = date
        if (startDate.compareTo(calEnd)>0) {
            calEnd.time = startDate.time
            calEnd.set(Calendar.HOUR_OF_DAY, 23)
            calEnd.set(Calendar.MINUTE, 59)
            calEnd.set(Calendar.SECOND, 59)
        }

        return calEnd.time
    }




    /**
     * Reused for every reservation; their millis are copied into the ContentValues before the next
     * pass overwrites them. startDateConvert must be set before getEndDate, which compares against
     * it.
     */
    private val startDateConvert = Calendar.getInstance()
    private val endDateConvert = Calendar.getInstance()


    private fun mapToReserve() {
        // A missing response or list is treated as empty; each date must match FORMATTER, since
        // SimpleDateFormat.parse throws ParseException otherwise.
        ReservationDataRepository.lastRespone?.getReserveFailDateList().orEmpty().forEach {
            listaActualRezachazada.add(formatDate(parseStringToDate(it)))
        }

        ReservationDataRepository.lastRespone?.getReserveList().orEmpty().forEach { it ->

            //AADDING RESERVATIONS TO LAST LIST

            listaActual.add(it)


//AGREGAR CALENDAR EVENTS
            startDateConvert.time = getStartDateTime( it.startDate )
            endDateConvert.time = getEndDate( it.endDate, startDateConvert )

            Timber.v("ReserveResponseFragment.mapToReserve() startDateConvert.time=" + startDateConvert.time)
            Timber.v("ReserveResponseFragment.mapToReserve() endDateConvert.time  =" + endDateConvert.time)


            // The lookup runs once per reservation and only with permission; without a calendar id
            // no event is written and listCalendarEvents does not grow, which shortens the pairing
            // in show.
            val calendarId = if (hasCalendarPermission()) findCalendarId() else null
            if (calendarId != null) {
                // Title is the building name, location the city, description the address; the
                // event uses the device's current time zone id.
                val calendarEventValues = ContentValues().apply {
                    put(CalendarContract.Events.DTSTART, startDateConvert.timeInMillis)
                    put(CalendarContract.Events.DTEND, endDateConvert.timeInMillis)
                    put(CalendarContract.Events.EVENT_LOCATION, it.descCity)
                    put(CalendarContract.Events.TITLE, it.buildingName)
                    put(CalendarContract.Events.DESCRIPTION, it.descAddress)
                    put(CalendarContract.Events.CALENDAR_ID, calendarId)
                    put(CalendarContract.Events.EVENT_TIMEZONE,Calendar.getInstance().timeZone.id)
                }

                // insert returns the URI of the new event row, or null.
                val uri = requireActivity().contentResolver.insert(CalendarContract.Events.CONTENT_URI, calendarEventValues)
                // The event id is the last path segment of the inserted row's URI, or 0 when the
                // URI or that segment is absent.
                listCalendarEvents.add(uri?.lastPathSegment?.toLong() ?:0L)
                Timber.v("ReserveResponseFragment.mapToReserve() uri=" + uri)

            }


        }

    }



    /**
     * Picks a visible calendar with contributor or higher access, with primary calendars sorted
     * first. Returns the first row's id, or null when there is no cursor, no row, or a
     * SecurityException.
     */
    private fun findCalendarId(): Long? {
        val projection = arrayOf(CalendarContract.Calendars._ID)
        val selection = "${CalendarContract.Calendars.VISIBLE} = 1 AND " +
                "${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ${CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR}"
        return try {
            requireActivity().contentResolver.query(CalendarContract.Calendars.CONTENT_URI, projection, selection, null,
                    "${CalendarContract.Calendars.IS_PRIMARY} DESC")?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getLong(0) else null
            }
        } catch (e: SecurityException) {
            null
        }
    }

    /**
     * Throws ParseException for strings not in FORMATTER's pattern.
     */
    fun parseStringToDate(dateString: String): Date {
        val formattedDate = FORMATTER.parse(dateString)
        return formattedDate
    }

    /**
     * A value parsed from the year-month-day and time pattern comes out as day/month/year with the
     * time dropped.
     */
    fun formatDate(date: Date): String {
        return FORMATTER_DATE.format(date)
    }



    /**
     * The RecyclerView is looked up through the activity, so the fragment's layout must already be
     * attached. listaActual and the context reach the adapter through its ReservasAceptadasAdapter
     * method before the adapter is set.
     */
    fun setUpRecyclerView(){
        mRecyclerView = requireActivity().findViewById(R.id.rv_reservas_agregadas)
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        val listaoompletas = "listaompletafinal: " + listaActual.size
        println(listaoompletas)

        mAdapter.ReservasAceptadasAdapter(listaActual, requireContext())

        mRecyclerView.adapter = mAdapter


    }

}
