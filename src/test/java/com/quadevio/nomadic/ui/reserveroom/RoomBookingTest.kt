/*
 * Drives the room-booking screen through Robolectric against the Backend stub state, and checks
 * both what the screen shows and what the backend received. reset() runs before each test, so the
 * shared Backend.state, the tutorial flag for State.USER and the location permission start the
 * same each time. The first test narrows the room list one field at a time through pick and books
 * the first row. It then follows the started intent into RoomResponseActivity, compares the stored
 * meeting and the logged getRoomsFilter query with the shown time, and finally sees a repeat
 * booking refused. The second test calls the room repository directly and checks that a second
 * fetch leaves the list from the first one at its old size.
 */
package com.quadevio.nomadic.ui.reserveroom

import android.Manifest
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.beldenor.library2.domain.model.Resource
import com.beldenor.library2.offMain
import com.google.gson.Gson
import com.quadevio.nomadic.Backend
import com.quadevio.nomadic.Home
import com.quadevio.nomadic.R
import com.quadevio.nomadic.frames
import com.quadevio.nomadic.runFor
import com.quadevio.nomadic.runUntil
import com.quadevio.nomadic.tap
import com.quadevio.nomadic.data.source.remote.model.rooms.Oficina
import com.quadevio.nomadic.data.source.remote.model.rooms.Planta
import com.quadevio.nomadic.domain.model.SearchRoom
import com.quadevio.nomadic.ui.main.MainActivity
import com.quadevio.nomadic.ui.reserveroomresponse.RoomResponseActivity
import com.quadevio.nomadic.ui.reserveroomresponse.success_response.ReserveRoomSuccessFragment
import java.time.ZoneId
import org.junit.Assert.assertEquals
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

/** A meeting room booked now from the rooms tab, narrowed by building, floor and participants. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RoomBookingTest {

    @Before
    fun reset() {
        // Backend.state is reached statically and the tests add to it, so it is reset before each
        // test; otherwise one test's countries or meetings would reach the next.
        Backend.state.reset()
        Home.app.applicationComponent.getSharedPreferences().setTutorialUser(State.USER)
        shadowOf(Home.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** Taps the form [field] and, in the list it opens, the entry [entry]; returns the rooms shown then. */
    private fun MainActivity.pick(field: Int, entry: String): Int {
        tap(findViewById(field))
        runFor(500)
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Precondition: the entry must be in the adapter, or first throws NoSuchElementException.
        // Its index must also be a laid-out child, because the row view is taken by the adapter
        // index.
        tap(list.getChildAt((0 until list.adapter.count).first { list.adapter.getItem(it) == entry }))
        runFor(1500)
        frames(this)
        // The count is read only after the waits above, so callers compare the list as it stands
        // after this pick's narrowing.
        return findViewById<RecyclerView>(R.id.reserve_room_list_rooms).adapter!!.itemCount
    }

    @Test
    fun aRoomIsBookedNowAndASecondOneIsRefused() {
        // The country is added while holding Backend.state's monitor and before the app starts.
        // The country list therefore has an entry besides España, and the pick by text must still
        // find España.
        synchronized(Backend.state) { Backend.state.paises.add(State.Pais().apply { name = "Francia" }) } // no offices yet
        val home = Home.start()
        tap(home.findViewById(R.id.lmb_iv_rooms))
        frames(home)

        home.pick(R.id.reserve_country_office_text, "España")
        // Each pick narrows the list further: 12 rooms in Madrid, 6 in Edificio Norte, 3 on Planta
        // 1, and 2 of those for 8 participants.
        assertEquals(12, home.pick(R.id.reserve_city_office_text, "Madrid"))
        assertEquals(6, home.pick(R.id.reserve_room_office_text, "Edificio Norte"))
        assertEquals(3, home.pick(R.id.reserve_room_floor_text, "Floor Planta 1"))
        assertEquals(2, home.pick(R.id.reserve_room_participants_text, "8 participants"))

        val rooms = home.findViewById<RecyclerView>(R.id.reserve_room_list_rooms)
        val row = rooms.getChildAt(0)
        // The start time is read from the row before it is tapped, so the result screen and the
        // stored meeting can be checked against what the list showed.
        val shown = row.findViewById<TextView>(R.id.room_start_time_textview).text.toString()
        tap(row)
        tap(home.findViewById(R.id.reserve_room_button))
        runFor(1000)
        // The response screen is built here from the intent that home started for a result, taken
        // from home's shadow.
        val screen = Robolectric.buildActivity(RoomResponseActivity::class.java,
            shadowOf(home).nextStartedActivityForResult.intent).setup()
        val response = screen.get()
        runUntil { response.supportFragmentManager.findFragmentById(R.id.response_frame) != null }
        assertTrue(response.supportFragmentManager.findFragmentById(R.id.response_frame) is ReserveRoomSuccessFragment)
        val line = response.findViewById<TextView>(R.id.room_start_time_textview).text.toString()
        // The success line must be the shown start, then " - ", then an end time; if shown were
        // 09:00, "09:00 - 09:30" matches. Regex.escape keeps the shown text literal.
        assertTrue(line, Regex(Regex.escape(shown) + " - \\d\\d:\\d\\d").matches(line))
        screen.recreate() // a rotation: the booking is not sent again
        runFor(1000)
        // After recreate the fragment is looked up through screen.get(), the new activity
        // instance, not through response, which belongs to the destroyed one.
        assertTrue(screen.get().supportFragmentManager.findFragmentById(R.id.response_frame) is ReserveRoomSuccessFragment)

        // single() also asserts that exactly one meeting was stored for the user, even after the
        // recreation.
        val meeting = Backend.state.meetingsOf(State.USER).single()
        val query = Home.calls("getRoomsFilter").last()
        // The query is URL-encoded: "Planta 1" appears as Planta%201, and each colon of the
        // meeting's ISO times as %3A, so 09:30 is written 09%3A30.
        assertTrue(query, query.contains("floor=Planta%201&capacity=8&dateStart=" + meeting.start.toString().replace(":", "%3A")))
        assertTrue(query, query.contains("dateEnd=" + meeting.end.toString().replace(":", "%3A")))
        // The stored start is read as Madrid time and moved to the device zone, because the row is
        // expected to show device-zone time. For example, 09:00 in Madrid is 08:00 in a zone one
        // hour behind.
        val start = meeting.start.atZone(ZoneId.of("Europe/Madrid")).withZoneSameInstant(ZoneId.systemDefault())
        assertTrue(shown, shown.contains("%02d:%02d".format(start.hour, start.minute)))
        assertTrue(meeting.room.planta.building.name == "Edificio Norte" && meeting.room.capacity >= 8)

        // Booking the same first row again must end on the already-has-a-reservation modal. The
        // Meeting/Create count staying at 1 shows that no second create call went out.
        tap(rooms.getChildAt(0))
        tap(home.findViewById(R.id.reserve_room_button))
        // The safe call treats a subtitle view that does not exist yet as not shown, so the wait
        // continues instead of throwing.
        runUntil { home.findViewById<TextView>(R.id.modal_subtitle_textview)?.isShown == true }
        assertEquals(home.getString(R.string.modal_user_has_reservation_at_date_message),
            home.findViewById<TextView>(R.id.modal_subtitle_textview).text.toString())
        assertEquals(1, Home.calls("Meeting/Create").size)
    }

    @Test
    fun aLaterSearchLeavesTheRoomsAlreadyHandedToTheFormAsTheyWere() {
        // No screen signs the user in here, so the sign-in is done directly against the backend
        // state before the repository is used.
        Backend.signIn(Home.app, State.USER)
        val repository = Home.app.applicationComponent.getRoomRepository()
        // Gson builds the office and floor models with only the field the filter reads: an id
        // here, and a floor name later.
        val search = SearchRoom().apply { officeSelected = Gson().fromJson("""{"idOficina":"10"}""", Oficina::class.java) }
        offMain { repository.fetchAvailableRooms(search) }
        runFor(100)
        // madrid keeps the list from the first Success. The second fetch narrows it by floor to 6,
        // and madrid still holding 12 shows the later fetch did not change the list already handed
        // out.
        val madrid = (repository.getAvailableRooms().value as Resource.Success).data

        search.floorSelected = Gson().fromJson("""{"name":"Planta 1"}""", Planta::class.java)
        offMain { repository.fetchAvailableRooms(search) }
        runFor(100)
        assertEquals(6, (repository.getAvailableRooms().value as Resource.Success).data.size)
        assertEquals(12, madrid.size)
    }
}
