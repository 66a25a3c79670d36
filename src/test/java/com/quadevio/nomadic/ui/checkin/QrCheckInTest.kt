/*
 * Drives check-in through the real main screen. A ZXing decode result is posted to the scanner
 * view's handler, and the test then waits for the modal, the service calls or the next activity.
 * reset seeds the state, marks the tutorial as seen for USER, grants the camera and pauses the
 * choreographer. clockAt and beforeNine shift the device zone, so the app's 21:00 limit for
 * on-the-spot booking is or isn't passed whatever the real time. Each activity that gets started
 * is built by hand from the intent its predecessor issued.
 */
package com.quadevio.nomadic.ui.checkin

import android.Manifest
import android.app.Activity
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.quadevio.nomadic.Backend
import com.quadevio.nomadic.Home
import com.quadevio.nomadic.R
import com.quadevio.nomadic.frames
import com.quadevio.nomadic.runFor
import com.quadevio.nomadic.runUntil
import com.quadevio.nomadic.tap
import com.quadevio.nomadic.ui.main.MainActivity
import com.quadevio.nomadic.ui.qrvisor.QRVisorFragment
import com.quadevio.nomadic.ui.reserveinsitu.ReserveInSituActivity
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import stubs.State

/** Check-in by a scanned desk QR, from a reservation row and from the main bar, and booking on the spot. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class QrCheckInTest {

    private val state = Backend.state
    private lateinit var codes: List<String>

    @Before
    fun reset() {
        state.reset()
        codes = synchronized(state) { state.workplaces.keys.take(2) }
        // Without this a first-start tutorial would cover the home screen.
        Home.app.applicationComponent.getSharedPreferences().setTutorialUser(State.USER)
        // The scanner needs the camera permission to open.
        shadowOf(Home.app).grantPermissions(Manifest.permission.CAMERA)
        // Frames come at the display's pace, so the endless view animations leave the looper idle between them.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun madrid() = TimeZone.setDefault(TimeZone.getTimeZone("Europe/Madrid"))

    /** The device's clock reads [hour] o'clock: its zone is set so (the hour is the device's own). */
    private fun clockAt(hour: Int) {
        // Offset that makes the local hour equal hour: asked 19 at 22:00 UTC gives -3, so the
        // device reads 19:00.
        var offset = hour - ZonedDateTime.now(ZoneOffset.UTC).hour
        // Wraps into the range of real offsets: asked 22 at 03:00 UTC gives 19, wrapped to -5, so
        // the device reads 22:00 on the previous day.
        if (offset > 14) offset -= 24 else if (offset < -12) offset += 24
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)))
    }

    /** Desks are scanned and booked on the spot before 21:00: late in Madrid, the device runs a few hours behind, same day. */
    private fun beforeNine() {
        // The device is moved to 19:00 only from 20:00 Madrid time on; earlier the clock is left
        // alone.
        if (ZonedDateTime.now(ZoneId.of("Europe/Madrid")).hour >= 20) clockAt(19)
    }

    /**
     * Null while no modal subtitle is shown, so runUntil can wait for one to appear.
     */
    private fun Activity.modal(): String? =
        findViewById<TextView>(R.id.modal_subtitle_textview)?.takeIf { it.isShown }?.text?.toString()

    private fun reserveToday(code: String) =
        state.addReservation(State.USER, code, LocalDate.now(ZoneId.of("Europe/Madrid")).atTime(8, 0))

    /** The camera reads [qr] in the open scanner: the decoder hands its result to the scanner view. */
    private fun MainActivity.scan(qr: String) {
        // The scanner fragment takes the main frame only after the tap is handled, and frames lets
        // its views lay out.
        runUntil { supportFragmentManager.findFragmentById(R.id.main_fragment_frame) is QRVisorFragment }
        frames(this)
        val visor = supportFragmentManager.findFragmentById(R.id.main_fragment_frame) as QRVisorFragment
        val view = visor.requireView().findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner).barcodeView
        // resultHandler is private and read by reflection. Posting zxing_decode_succeeded to it
        // takes the same route as a real decode, carrying the raw QR text and no image.
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(view) as Handler
        Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
            BarcodeResult(Result(qr, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget()
        // Leaves time for the use case to answer and the UI to react before the caller checks.
        runFor(1000)
    }

    @Test
    fun aScannedQrOfTodaysDeskChecksTheReservationInAndAnotherDeskIsNotValid() {
        val seeded = reserveToday(codes[0])
        val home = Home.start()
        runFor(1000)

        tap(home.findViewById(R.id.iv_mr_il_scan))
        home.scan("""{"code":"${codes[1]}"}""")
        runUntil { home.modal() != null }
        assertEquals(home.getString(R.string.modal_qr_not_valid_message), home.modal())
        // codes[1] is not today's desk, so the not-valid modal appears and no PUT has been sent.
        assertTrue(Home.calls("PUT").isEmpty())

        // Closing the modal returns to the scanner, where the second scan runs.
        tap(home.findViewById(R.id.modal_positive_button))
        home.scan("""{"code":"${codes[0]}"}""")
        runUntil { state.reservation(seeded.id).checked }
        // Exactly one PUT, the check-in of the seeded reservation's id.
        assertEquals(listOf("PUT /service/api/v1/Reserve/${seeded.id}"), Home.calls("PUT"))

        runFor(1000)
        // Built from the intent the home screen started, which this consumes.
        val checkIn = Robolectric.buildActivity(CheckInActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val message = checkIn.findViewById<TextView>(R.id.check_in_message_textview)
        runUntil { message.isShown }
        assertEquals(checkIn.getString(R.string.check_in_message), message.text.toString())
    }

    @Test
    fun theMainBarScanOfAnAlreadyCheckedDeskSaysSoAndAfterNineIsNotAvailable() {
        beforeNine()
        // Seeded as already checked, so the scan takes the already-checked branch.
        reserveToday(codes[0]).checked = true
        val home = Home.start()

        tap(home.findViewById(R.id.lmb_iv_qr_viewer))
        home.scan("""{"code":"${codes[0]}"}""")
        runUntil { home.modal() != null }
        assertEquals(home.getString(R.string.modal_reservation_already_checked_message), home.modal())
        tap(home.findViewById(R.id.modal_positive_button))
        runFor(1000)

        // At 22:00, past the limit, the main bar's scanner is refused before it opens, with a
        // modal naming hour 21.
        clockAt(22)
        tap(home.findViewById(R.id.lmb_iv_qr_viewer))
        runUntil { home.modal() != null }
        assertEquals(home.getString(R.string.modal_reserve_in_situ_not_available_message, 21), home.modal())
    }

    /** From the main bar, [code]'s QR opens the on-the-spot screen, whose button books the desk. */
    private fun bookOnTheSpot(code: String): ReserveInSituActivity {
        val home = Home.start()
        tap(home.findViewById(R.id.lmb_iv_qr_viewer))
        home.scan("""{"code":"$code"}""")
        // A desk with no reservation today starts the on-the-spot screen; peeking leaves the
        // intent for the next line to consume.
        runUntil { shadowOf(home).peekNextStartedActivity() != null }
        val inSitu = Robolectric.buildActivity(ReserveInSituActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        runFor(1000)
        // The address line is built from the area's building name and floor description, as "Name,
        // Floor X".
        val area = synchronized(state) { state.areaOfCode(code) }
        assertEquals("${area.floor.building.descName}, Floor ${area.floor.descFloor}",
            inSitu.findViewById<TextView>(R.id.reserve_in_situ_office_address_textview).text.toString())
        // The animation view acts as the booking button.
        tap(inSitu.findViewById(R.id.reserve_in_situ_lottie))
        return inSitu
    }

    private fun ReserveInSituActivity.booked() {
        val ok = findViewById<TextView>(R.id.reserve_in_situ_message_text)
        runUntil { ok.text.toString() == getString(R.string.reserve_in_situ_ok_info) }
        assertTrue(findViewById<View>(R.id.reserve_in_situ_OK_info_textview).isShown)
        val mine = state.reservationsOf(State.USER)
        // Only the on-the-spot desk may remain among USER's reservations, and it must already be
        // checked.
        assertEquals(listOf(codes[1]), mine.map { it.code })
        assertTrue(mine[0].checked)
        // Booked first by code, then checked in by the new id: the first two recorded calls
        // matching /Reserve/.
        assertEquals(listOf("POST /service/api/v2/Reserve/reserveByCode", "PUT /service/api/v1/Reserve/${mine[0].id}"),
            Home.calls("/Reserve/").take(2))
    }

    @Test
    fun aFreeDeskIsBookedAndCheckedInOnTheSpot() {
        beforeNine()
        bookOnTheSpot(codes[1]).booked()
    }

    @Test
    fun replacingTodaysCheckedBookingLeavesOneCheckedReservationOnTheNewDesk() {
        beforeNine()
        // A checked reservation today on another desk makes the on-the-spot booking ask first
        // whether to change workplace.
        val old = reserveToday(codes[0]).apply { checked = true }
        val inSitu = bookOnTheSpot(codes[1])
        runUntil { inSitu.modal() != null }
        assertEquals(inSitu.getString(R.string.modal_user_change_workplace_message), inSitu.modal())

        // Here the negative button goes ahead: the old reservation is deleted, then the new desk
        // is booked and checked.
        tap(inSitu.findViewById(R.id.modal_negative_button))
        runUntil { state.reservation(old.id).deleted }
        inSitu.booked()
    }
}
