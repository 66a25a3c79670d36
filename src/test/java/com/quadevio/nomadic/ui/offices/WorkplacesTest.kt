/*
 * Robolectric tests drive the Workplaces tab of MainActivity and the ReserveWorkspaceActivity form
 * against the stubbed Backend.state, which is reset before each test. workplaces() starts the home
 * screen, waits for the office tree request and picks a country and office in the filter. openForm
 * and start open a building's form and play the end of its shared-element transition by hand.
 * pickDays, pickFloorAndArea, typeCode and bookByCode fill the form, and confirmAndWait accepts
 * the modal and waits for ReserveResponseFragment. Each test then checks the visible rows, the
 * reservations held in the stub state, or the intents the screens started.
 */
package com.quadevio.nomadic.ui.offices

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.view.MotionEvent
import android.transition.Transition
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.applandeo.materialcalendarview.CalendarView
import com.quadevio.nomadic.Backend
import com.quadevio.nomadic.Home
import com.quadevio.nomadic.R
import com.quadevio.nomadic.frames
import com.quadevio.nomadic.runFor
import com.quadevio.nomadic.ui.map.MapOfficeFragment
import com.quadevio.nomadic.runUntil
import com.quadevio.nomadic.tap
import com.quadevio.nomadic.ui.main.MainActivity
import com.quadevio.nomadic.ui.reserveworkspace.ReserveWorkspaceActivity
import com.quadevio.nomadic.ui.reserveworkspace.response.ReserveResponseFragment
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.State

/** The Workplaces tab: buildings by country and office, reserving a workspace, other buildings, the map. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class WorkplacesTest {

    /**
     * Each test starts from a freshly reset stub state, so bookings and buildings added by one
     * test are not seen by the next.
     */
    @Before
    fun reset() = Backend.state.reset()

    /** A signed-in user's home screen: the Workplaces tab, then [country] and [office] picked in its filter. */
    private fun workplaces(country: String = "España", office: String = "Madrid"): MainActivity {
        Home.app.applicationComponent.getSharedPreferences().setTutorialUser(State.USER)
        val home = Home.start()
        // Nothing is tapped until the stub has recorded a ListBuildingAreaFloor request, so the
        // filter has data to offer.
        runUntil { Home.calls("ListBuildingAreaFloor").isNotEmpty() }
        frames(home, 1500)
        tap(home.findViewById(R.id.lmb_iv_calendar))
        frames(home, 1500)
        tap(home.findViewById(R.id.btn_filter))
        frames(home, 500)
        for ((id, name) in listOf(R.id.country_filter to country, R.id.city_filter to office)) {
            // The spinner item is chosen by its visible text; first throws NoSuchElementException
            // when no item matches, which fails the test at this point.
            home.findViewById<Spinner>(id).let { s -> s.setSelection((0 until s.count).first { s.getItemAtPosition(it).toString() == name }) }
            frames(home, 500)
        }
        return home
    }

    /**
     * Only the row views the ListView has laid out are read, not the adapter's items, so the fixed
     * w360dp-h640dp screen limits what can appear here.
     */
    private fun MainActivity.rows(): List<String> = findViewById<ListView>(R.id.offices_listview).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.office_item_name_textview).text.toString() }
    }

    /** The building's row is tapped; its form opens once the shared-element transition (the device's part) ends. */
    private fun openForm(home: MainActivity, row: Int): ReserveWorkspaceActivity {
        tap(home.findViewById<ListView>(R.id.offices_listview).getChildAt(row))
        frames(home, 500)
        // The row tap starts the form for a result; the shadow hands back that intent, and start
        // builds the form activity from it.
        return start(shadowOf(home).nextStartedActivityForResult.intent)
    }

    private fun start(intent: android.content.Intent): ReserveWorkspaceActivity {
        val form = Robolectric.buildActivity(ReserveWorkspaceActivity::class.java, intent).setup().get()
        // The form waits on its shared-element enter transition, which does not run here. Its
        // listeners are read from the private mListeners field and copied with toList, so a
        // listener that removes itself does not disturb the loop, and each gets start then end, as
        // a running transition would deliver them.
        val t = form.window.sharedElementEnterTransition
        @Suppress("UNCHECKED_CAST")
        (Transition::class.java.getDeclaredField("mListeners").apply { isAccessible = true }.get(t) as List<Transition.TransitionListener>)
            .toList().forEach { it.onTransitionStart(t); it.onTransitionEnd(t) }
        frames(form, 1500)
        return form
    }

    /**
     * Returns this view followed by every descendant, depth first; pickDays drops the first entry,
     * the calendar itself, before searching for a day.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** In the many-days picker: one more day, the [days] tapped in the calendar, then "Confirm dates". */
    private fun pickDays(form: ReserveWorkspaceActivity, days: List<LocalDate>) {
        tap(form.findViewById(R.id.reserve_workspace_date_text))
        frames(form, 500)
        // The dialog shown last is the picker that the tap on the date field has just opened.
        val picker: Dialog = ShadowDialog.getLatestDialog()
        val root = picker.window!!.decorView
        tap(root.findViewWithTag<View>("DIconText"))
        val calendar = root.findViewById<CalendarView>(R.id.many_days_picker_calendar)
        // month starts at the first day of the current month and moves forward one "›" tap at a
        // time until it matches the day's month; for example, with today in May, a day in June
        // costs one tap and a day in May none.
        var month = LocalDate.now().withDayOfMonth(1)
        for (day in days) {
            while (month.month != day.month) {
                tap(calendar.all().first { it is TextView && it.text == "›" })
                month = month.plusMonths(1)
            }
            // Only clickable TextViews whose text equals the day number are tapped, and the first
            // such view in depth-first order is taken.
            tap(calendar.all().drop(1).first { it is TextView && it.isClickable && it.text == day.dayOfMonth.toString() })
        }
        tap(root.findViewWithTag<View>("DIconfecha"))
        frames(form, 500)
        // After "Confirm dates" the picker must have closed.
        assertFalse(picker.isShowing)
    }

    /** The floor and area fields are tapped and their first entry picked from the list they open. */
    private fun pickFloorAndArea(form: ReserveWorkspaceActivity) {
        for (field in listOf(R.id.reserve_workspace_floor_text, R.id.reserve_workspace_area_text)) {
            tap(form.findViewById(field))
            frames(form, 500)
            // The floor and area fields both open this same spinner, and each time position 1 is
            // selected.
            form.findViewById<Spinner>(R.id.reserve_workspace_spinner).setSelection(1)
            frames(form, 500)
        }
    }

    private fun confirmAndWait(form: ReserveWorkspaceActivity): ReserveResponseFragment {
        frames(form, 500)
        tap(form.findViewById(R.id.modal_positive_button))
        // The reservation reply comes back asynchronously, so each round advances 200 ms of frames
        // and then looks for ReserveResponseFragment in the content frame.
        runUntil { frames(form, 200); form.supportFragmentManager.findFragmentById(R.id.reserve_workspace_content_frame) is ReserveResponseFragment }
        // More frames after the fragment appears let its views be laid out before the tests read
        // them.
        frames(form, 1500)
        return form.supportFragmentManager.findFragmentById(R.id.reserve_workspace_content_frame) as ReserveResponseFragment
    }

    @Test
    fun theTabListsTheBuildingsOfTheOfficePickedInTheFilter() {
        // Each workplaces() call starts its own home screen, here once for Madrid and once for
        // Lisboa.
        assertEquals(listOf("Madrid - Edificio Castellana", "Madrid - Edificio Norte"), workplaces().rows())
        assertEquals(listOf("Lisboa - Edificio Tejo"), workplaces("Portugal", "Lisboa").rows())
    }

    @Test
    fun datesConfirmedWithNoDayTappedLeaveTheDateFieldEmpty() {
        val form = openForm(workplaces(), 0)
        // With no day tapped, the confirmed picker leaves the date text empty and the blueprint
        // view GONE.
        pickDays(form, listOf())
        assertEquals("", form.findViewById<TextView>(R.id.reserve_workspace_date_text).text.toString())
        assertEquals(View.GONE, form.findViewById<View>(R.id.reserve_workspace_blueprint).visibility)
    }

    @Test
    fun aReservationByFloorAndAreaForTwoDaysKeepsTheFreeOneAndShowsTheRefusedDate() {
        val booked = LocalDate.now().plusDays(2)
        val free = booked.plusDays(1)
        // The user already holds a Norte desk on the booked day. Booking booked and free in
        // Castellana is then expected to keep that desk first, add MAD-CAS-011001-A on the free
        // day and list the booked day as refused in dd/MM/yyyy form.
        Backend.state.addReservation(State.USER, "MAD-NOR-011001-A", booked.atTime(8, 0))
        val home = workplaces()
        val form = openForm(home, 0)
        assertTrue(form.findViewById<TextView>(R.id.reserve_workspace_office_name_textview).text.contains("Castellana"))

        pickDays(form, listOf(booked, free))
        pickFloorAndArea(form)
        assertTrue(form.findViewById<View>(R.id.reserve_workspace_button).isEnabled)
        tap(form.findViewById(R.id.reserve_workspace_button))
        val response = confirmAndWait(form)

        val mine = Backend.state.reservationsOf(State.USER)
        assertEquals(listOf(booked, free), mine.map { it.day() })
        assertEquals("MAD-CAS-011001-A", mine[1].code)
        val refused = response.requireView().findViewById<TextView>(R.id.tv_reservas_rechazadas).text.toString()
        assertEquals(booked.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")), refused)
        assertTrue(response.requireView().findViewById<View>(R.id.reserve_response_ok).isShown)
    }

    @Test
    fun whenTheAreaIsFullTheOtherBuildingsAreOfferedAndOneOpensItsForm() {
        val day = LocalDate.now().plusDays(2)
        // Every code of area 1 is taken by USER2 on that day, so the floor and area picked below
        // leave no free workspace and the response offers other buildings instead.
        for (code in Backend.state.areas[1]!!.codes) Backend.state.addReservation(State.USER2, code, day.atTime(8, 0))
        val form = openForm(workplaces(), 0)
        pickDays(form, listOf(day))
        pickFloorAndArea(form)
        tap(form.findViewById(R.id.reserve_workspace_button))
        val response = confirmAndWait(form)

        val list = response.requireView().findViewById<ListView>(R.id.reserve_response_office_list)
        val addresses = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_awil_address).text.toString() }
        // The other buildings are listed by address in this order; the row at index 1, Calle de
        // Alcalá 500, is expected to open the Norte building's form.
        assertEquals(listOf("Avinguda Diagonal 200", "Calle de Alcalá 500", "Avenida da Liberdade 50"), addresses)
        tap(list.getChildAt(1))
        frames(form, 500)
        val other = start(shadowOf(form).nextStartedActivityForResult.intent)
        assertTrue(other.findViewById<TextView>(R.id.reserve_workspace_office_name_textview).text.contains("Norte"))
        // Offering and opening another building books nothing for the user.
        assertTrue(Backend.state.reservationsOf(State.USER).isEmpty())
    }

    /** A day is picked, then "by code": the [typed] five characters go into the code field. */
    private fun typeCode(form: ReserveWorkspaceActivity, typed: String) {
        pickDays(form, listOf(LocalDate.now().plusDays(2)))
        tap(form.findViewById(R.id.reserve_workspace_manual_button))
        frames(form, 1500)
        val field = form.findViewById<EditText>(R.id.reserve_workspace_code_text)
        tap(field)
        // Text is set directly after the tap; the frames that follow let the form check the code
        // and update its state text and valid image.
        field.setText(typed)
        frames(form, 500)
    }

    /** MAD-CAS-011001-A is booked by its code (the building's prefix is shown; the user types the rest). */
    private fun bookByCode(form: ReserveWorkspaceActivity): ReserveResponseFragment {
        // From these five typed characters, together with the building's shown prefix, the test
        // expects MAD-CAS-011001-A to be booked.
        typeCode(form, "01001")
        // Tapping the valid image brings up the confirmation modal that confirmAndWait accepts.
        tap(form.findViewById(R.id.reserve_workspace_valid_image))
        frames(form, 1500)
        return confirmAndWait(form)
    }

    @Test
    fun aReservationByCodeEndsOnTheResponseScreenAndIsHeld() {
        val response = bookByCode(openForm(workplaces(), 0))

        val mine = Backend.state.reservationsOf(State.USER)
        assertEquals(listOf("MAD-CAS-011001-A"), mine.map { it.code })
        assertEquals(listOf(LocalDate.now().plusDays(2)), mine.map { it.day() })
        assertTrue(response.requireView().findViewById<View>(R.id.reservation_ok_workspace).isShown)
    }

    @Test
    fun aCodeThatDoesNotExistIsSaidToBeNotValid() {
        val form = openForm(workplaces(), 0)
        // "09999" is typed as a code for which the form must show the not-valid text and hide the
        // valid image.
        typeCode(form, "09999")
        assertEquals(form.getString(R.string.reserve_workspace_manual_not_valid),
            form.findViewById<TextView>(R.id.reserve_workspace_text_state).text.toString())
        assertFalse(form.findViewById<View>(R.id.reserve_workspace_valid_image).isShown)
    }

    @Test
    fun theMapOfTheBuildingOpensAndClosesAndBackToHomeStillGoesHome() {
        val form = openForm(workplaces(), 0)
        tap(form.findViewById(R.id.reserve_workspace_map_button))
        frames(form, 1500)
        val map = form.supportFragmentManager.findFragmentById(R.id.reserve_workspace_map) as MapOfficeFragment
        assertTrue(map.requireView().findViewById<View>(R.id.map_mapfragment).isShown)
        tap(map.requireView().findViewById(R.id.map_close))
        frames(form, 1500)
        // After map_close the map container holds no fragment, and the same form then still books
        // by code.
        assertEquals(null, form.supportFragmentManager.findFragmentById(R.id.reserve_workspace_map))

        val response = bookByCode(form)
        tap(response.requireView().findViewById(R.id.reservation_ok_button))
        frames(form, 1500)
        // The response's OK button finishes the form with RESULT_OK for the home screen that
        // started it for a result.
        assertTrue(form.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
    }

    @Test
    fun theRouteToTheBookedBuildingOpensTheMapsAppAtItsPlace() {
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        // A maps activity with a geo VIEW filter is registered in Robolectric's package manager,
        // so the app's geo intent has somewhere to resolve.
        shadowOf(Home.app.packageManager).apply {
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        }
        val form = openForm(workplaces(), 0)
        bookByCode(form)
        tap(form.findViewById(R.id.reserve_workspace_map_button))
        frames(form, 500)

        val route = shadowOf(form).nextStartedActivity
        assertEquals(maps.packageName, route.`package`)
        // The route carries the building's coordinates to six decimals and its name as the query.
        assertEquals("geo:40.447000,-3.692000?q=Edificio Castellana", route.data.toString())
    }

    @Test
    fun aPullOnTheTabListsABuildingAddedAtTheService() {
        val home = workplaces()
        val madrid = Backend.state.countries.flatMap { it.offices }.first { it.descName == "Madrid" }
        // The state is changed under its own lock, as the other tests here do when they touch it.
        synchronized(Backend.state) {
            madrid.buildings.add(State.Building().apply { id = 9; descName = "Edificio Sur"; descCity = "Madrid"; descAddress = "Calle Sur 1"; office = madrid })
        }
        val list = home.findViewById<ListView>(R.id.offices_listview)
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] + list.width / 2f
        val y = at[1] + 30f
        val t = SystemClock.uptimeMillis()
        // A drag from 30 px below the list's top: twenty moves of 30 px each, 16 ms apart, then
        // the finger lifts 600 px below where it started, enough for the layout to start
        // refreshing.
        list.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..20) list.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 30, 0))
        list.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y + 600, 0))
        val swipe = home.findViewById<SwipeRefreshLayout>(R.id.offices_swiperefresh)
        assertTrue(swipe.isRefreshing)
        // The layout hands the pull on when its spinner's animation ends, which needs frames drawn
        // by the window's own draw (no surface here): hand it on as it does.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // After the refresh the list is polled until a third row appears; the new building is
        // expected last.
        runUntil { frames(home, 200); home.rows().size == 3 }
        assertEquals("Madrid - Edificio Sur", home.rows()[2])
    }

    @Test
    fun aFailedFetchOfTheOfficeTreeDoesNotEndTheApp() {
        // A null entry among the countries is what this test uses to make the office tree fetch
        // fail; the home screen must survive it and not be finishing.
        synchronized(Backend.state) { Backend.state.countries.add(null) }
        val home = Home.start()
        runUntil { Home.calls("ListBuildingAreaFloor").isNotEmpty() }
        frames(home, 1500)
        assertFalse(home.isFinishing)
    }
}
