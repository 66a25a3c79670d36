package com.quadevio.nomadic.ui.myreservations

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.onesignal.OneSignal
import com.quadevio.nomadic.Backend
import com.quadevio.nomadic.Home
import com.quadevio.nomadic.R
import com.quadevio.nomadic.domain.ReservationUtil
import com.quadevio.nomadic.runFor
import com.quadevio.nomadic.runUntil
import com.quadevio.nomadic.tap
import com.quadevio.nomadic.ui.blueprint.BlueprintActivity
import com.quadevio.nomadic.ui.main.MainActivity
import com.quadevio.nomadic.ui.qrvisor.QRVisorFragment
import com.quadevio.nomadic.ui.splash.SplashActivity
import java.time.LocalDateTime
import java.time.ZoneId
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.State

/** The user's reservations on the home screen: the list, cancelling, where they are, and their notifications. */
@RunWith(RobolectricTestRunner::class)
class MyReservationsTest {
    private val state = Backend.state
    private lateinit var codes: List<String>

    @Before
    fun seed() {
        // Frames come only as device time passes (runFor): a row of today pulses without end, and
        // frames that move the clock themselves would keep the looper from ever being idle.
        ShadowChoreographer.setPaused(true)
        state.reset()
        codes = synchronized(state) { state.workplaces.keys.toList() }
        Home.app.applicationComponent.getSharedPreferences().setTutorialUser(State.USER)
    }

    private val now get() = state.now()

    /** A desk of today that has started and ends in two hours. */
    private fun todaysDesk() = state.addReservation(State.USER, codes[0],
        maxOf(now.toLocalDate().atStartOfDay(), now.minusMinutes(30))).apply { end = now.plusHours(2) }

    private fun desk(code: String, daysAhead: Long) =
        state.addReservation(State.USER, code, now.toLocalDate().plusDays(daysAhead).atTime(9, 0))

    private fun room(start: LocalDateTime, end: LocalDateTime) = synchronized(state) {
        state.addMeeting(State.USER, state.rooms.values.first(), start, end, "[Reserva_Sala-NomadicApp] Ana", "-")
    }

    private fun MainActivity.rows() = findViewById<RecyclerView>(R.id.lv_fp_reservations)

    private fun MainActivity.row(i: Int) = rows().findViewHolderForAdapterPosition(i)!!.itemView

    private fun MainActivity.text(i: Int) = row(i).findViewById<TextView>(R.id.tv_mr_il_quadevio_location).text.toString()

    /** The status label of row [i], or null while it is not shown. */
    private fun MainActivity.status(i: Int) = rows().findViewHolderForAdapterPosition(i)?.itemView
        ?.findViewById<ViewGroup>(R.id.my_reserve_item_status)?.takeIf { it.visibility == View.VISIBLE }?.let { (it.getChildAt(1) as TextView).text.toString() }

    private fun MainActivity.listed(n: Int) = runUntil { rows().adapter!!.itemCount == n }.also { runFor(500) }

    /** The view [id] of the modal shown last, once it shows; while none shows, [tapAgain] is tapped each 3 s. */
    private fun MainActivity.modalView(id: Int, tapAgain: (() -> View)? = null): View {
        val content = findViewById<ViewGroup>(android.R.id.content)
        var view: View? = null
        var retap = System.currentTimeMillis() + 3000
        runUntil {
            view = (content.childCount - 1 downTo 0).firstNotNullOfOrNull { content.getChildAt(it).findViewById<View>(id) }
            if (view == null && tapAgain != null && System.currentTimeMillis() > retap) {
                tap(tapAgain())
                retap += 3000
            }
            view != null
        }
        return view!!
    }

    private fun short(code: String) = ReservationUtil.getShortCode(code)

    /** The user pulls the list down to refresh it. */
    private fun MainActivity.pullDown() {
        val list = rows()
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] + list.width / 2f
        val y = at[1] + 5f
        val t = SystemClock.uptimeMillis()
        list.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..20) {
            list.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * step, MotionEvent.ACTION_MOVE, x, y + 20f * step, 0))
        }
        list.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, y + 400f, 0))
        // The spinner tells the app once its animation ends, which the device learns while drawing the
        // view; Robolectric runs view animations without drawing them, so that end is played here.
        val swipe = findViewById<ViewGroup>(R.id.my_reservations_list_swiperefresh)
        val spinner = (0 until swipe.childCount).map { swipe.getChildAt(it) }.first { it !is RecyclerView }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    private fun startWithTodaysDesk(): Pair<MainActivity, State.Reservation> {
        val desk = todaysDesk()
        val home = Home.start()
        home.listed(1)
        return home to desk
    }

    @Test
    fun theListShowsTheDesksAndTheRoomWithTheirStatesAndAPullRefreshesIt() {
        desk(codes[1], 1)
        room(now.plusHours(1), now.plusHours(2))
        val home = Home.start()
        home.listed(2)
        assertEquals(listOf(short(codes[1]), "Room: Sala 1.1"), (0..1).map { home.text(it) })
        assertEquals(listOf(null, null), (0..1).map { home.status(it) })

        // Today's desk, booked and checked in elsewhere, shows once the user pulls the list down.
        todaysDesk().checked = true
        home.pullDown()
        home.listed(3)
        assertEquals(short(codes[0]), home.text(0))
        assertEquals(home.getString(R.string.my_reservations_on_going), home.status(0))

        // The desk of tomorrow can't be checked in yet.
        tap(home.row(1).findViewById(R.id.iv_mr_il_scan))
        assertEquals("Check-in is not available yet. You can check in on the day of your reservation.",
            (home.modalView(R.id.modal_subtitle_textview) as TextView).text.toString())
    }

    @Test
    fun aCancelledDeskAndACancelledRoomAreGoneAtTheStandIn() {
        val desk = desk(codes[1], 1)
        room(now.plusHours(1), now.plusHours(2))
        val home = Home.start()
        home.listed(2)

        for (left in listOf(1, 0)) {
            val delete = { home.row(0).findViewById<View>(R.id.iv_mr_il_delete) }
            tap(delete())
            runFor(500)
            // The list reloads after a cancel, clearing the stored reservations before it saves the
            // new ones; a tap in between finds none and shows nothing, so the user taps again.
            tap(home.modalView(R.id.modal_negative_button, tapAgain = delete))
            home.listed(left)
        }
        assertTrue(state.reservation(desk.id).deleted)
        assertTrue(synchronized(state) { state.meetings.isEmpty() })
    }

    @Test
    fun theLocationOfADeskLeadsToItsBlueprintAndARoomsToTheMapsApp() {
        val desk = desk(codes[1], 1)
        room(now.plusHours(1), now.plusHours(2))
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        shadowOf(Home.app.packageManager).apply {
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("geo")
            })
        }
        val home = Home.start()
        home.listed(2)

        tap(home.row(1).findViewById(R.id.my_reserve_item_location))
        runFor(500)
        val subtitle = home.modalView(R.id.modal_subtitle_textview) as TextView
        assertTrue(subtitle.text.toString(), subtitle.text.contains("\nRoom: Sala 1.1\n"))
        tap(home.modalView(R.id.modal_positive_button))
        val geo = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, geo.action)
        assertEquals(maps.packageName, geo.`package`)
        assertEquals("geo", geo.data!!.scheme)

        runFor(1000)
        tap(home.row(0).findViewById(R.id.my_reserve_item_location))
        runFor(500)
        tap(home.modalView(R.id.modal_positive_button))
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(BlueprintActivity::class.java.name, intent.component!!.className)
        assertEquals(desk.code, intent.getStringExtra("INTENT_BLUEPRINT_WORKSTATION_CODE"))

        // The blueprint screen asks the stand-in for the PDF of the desk's floor and area. Rendering
        // its pages (PdfRenderer) is not possible under Robolectric, so the pages and a tap that opens
        // BlueprintDetailActivity are not reached here.
        Robolectric.buildActivity(BlueprintActivity::class.java, intent).setup()
        val area = state.areaOfCode(desk.code)
        val path = "/v1/BluePrint/${area.floor.building.id}/Planta%201/${area.id}/${desk.code}/${desk.start.toLocalDate()}T"
        runUntil { Home.calls(path).size == 1 }
    }

    @Test
    fun theCheckInReminderPushOpensTheScannerForTodaysDesk() {
        val (home, desk) = startWithTodaysDesk()

        // The device shows the push and the user opens it.
        OneSignal.open(JSONObject().put("action", JSONObject().put("type", "CHECK-IN").put("name", desk.code).toString()))
        val reopened = shadowOf(Home.app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, reopened.component!!.className)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, reopened)
        runUntil { home.supportFragmentManager.findFragmentById(R.id.main_fragment_frame) is QRVisorFragment }

        // The camera reads the desk's code.
        home.onQRCodeResult("""{"code":"${desk.code}"}""")
        runUntil { state.reservation(desk.id).checked }
    }

    @Test
    fun theCancelledBySystemPushRefreshesTheList() {
        val (home, desk) = startWithTodaysDesk()
        assertEquals(home.getString(R.string.my_reservations_in_progress), home.status(0))

        state.reservation(desk.id).canceledBySystem = true
        OneSignal.receive(JSONObject().put("action", JSONObject().put("type", "CANCELLED").put("name", desk.code).toString()))
        runUntil { home.status(0) == home.getString(R.string.my_reservations_cancelled) }
    }

    @Test
    fun theRoomEndingAlarmPostsItsNotification() {
        val meeting = room(now.plusMinutes(5), now.plusMinutes(40))
        val home = Home.start()
        home.listed(1)

        val alarm = shadowOf(home.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!
        assertEquals(meeting.end.minusMinutes(15).atZone(ZoneId.of("Europe/Madrid")).toInstant().toEpochMilli(), alarm.triggerAtTime)
        alarm.operation!!.send()
        runFor(500)

        val posted = shadowOf(home.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Your room booking ends soon", shadowOf(posted).contentTitle)
        assertEquals(home.getString(R.string.notification_subtitle), shadowOf(posted).contentText)
        posted.contentIntent.send() // the user taps it: the app opens
        assertEquals(SplashActivity::class.java.name, shadowOf(Home.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aDeviceThatStaysSubscribedKeepsReceivingPushes() {
        Home.start()
        OneSignal.reset() // only this app listens, as in a new process
        OneSignal.addSubscriptionObserver(Home.app)
        OneSignal.changeSubscription(true, "device-1")
        runUntil { state.devicesOf(State.USER).isNotEmpty() }
        OneSignal.changeSubscription(true, "device-1") // a refreshed subscription, still subscribed
        runFor(1500)
        assertTrue(state.devicesOf(State.USER).contains("device-1"))
    }
}
