/*
 * Drives MakeCheckInUseCase with scanned QR text and records which of its four callbacks fires.
 * The user's reservations must be synced into the repository before a scan, so reserveToday seeds
 * a reservation and then fetches. The cases covered: today's desk is checked in and a repeat scan
 * is reported as already checked, another desk or a QR without a code is rejected with
 * QRNotValidException, and with no reservation any code goes on to on-the-spot booking.
 */
package com.quadevio.nomadic.domain.usecase.reservations

import com.beldenor.library2.offMain
import com.quadevio.nomadic.Backend
import com.quadevio.nomadic.awaitMain
import com.quadevio.nomadic.core.NomadicApp
import com.quadevio.nomadic.domain.exception.QRNotValidException
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.State

/** A scanned QR, with the repositories of the app's graph and the stand-in seating service. */
@RunWith(RobolectricTestRunner::class)
class MakeCheckInUseCaseTest {

    private val app = RuntimeEnvironment.getApplication() as NomadicApp
    private val state = Backend.state
    private val reservations = app.applicationComponent.getReservationRepository()
    private val useCase = MakeCheckInUseCase(reservations, app.applicationComponent.getWorkplaceRepository())
    /**
     * The first two seeded workplace keys: one for a reserved desk and one for a different desk.
     */
    private lateinit var codes: List<String>

    @Before
    fun signIn() {
        state.reset()
        codes = synchronized(state) { state.workplaces.keys.take(2) }
        Backend.signIn(app, State.USER)
    }

    /** What the scan ends in: "checked-in", "already-checked", "in-situ:<code>" or the error. */
    private fun scan(qr: String): Any {
        var outcome: Any? = null
        // Callbacks in order: checked in, already checked, on-the-spot booking with the parsed
        // code, error. Each one sets outcome, and awaitMain pumps the main looper until one has
        // run.
        useCase.executeAsync(qr, null, { outcome = "checked-in" }, { outcome = "already-checked" },
            { outcome = "in-situ:" + it.code }, { outcome = it })
        awaitMain { outcome != null }
        return outcome!!
    }

    /**
     * Seeds a Madrid 08:00 reservation for today, then syncs the repository.
     */
    private fun reserveToday(code: String) = state.addReservation(State.USER, code, LocalDate.now(ZoneId.of("Europe/Madrid")).atTime(8, 0))
        .also { offMain { reservations.fetchMyReservationsListSyncronous() } }

    @Test
    fun theReservedWorkplaceChecksTodaysReservationIn() {
        val seeded = reserveToday(codes[0])

        assertEquals("checked-in", scan("""{"code":"${codes[0]}"}"""))
        assertTrue(state.reservation(seeded.id).checked)
        // The second scan of the same code finds the reservation already checked and reports that
        // instead.
        assertEquals("already-checked", scan("""{"code":"${codes[0]}"}"""))
    }

    @Test
    fun anotherWorkplaceThanTodaysUncheckedReservationIsNotValid() {
        reserveToday(codes[0])
        // Today's unchecked reservation is on codes[0], so scanning codes[1] is refused rather
        // than offered as an on-the-spot booking.
        assertTrue(scan("""{"code":"${codes[1]}"}""") is QRNotValidException)
    }

    @Test
    fun aQrWithoutAWorkplaceCodeIsNotValid() {
        assertTrue(scan("not a workplace") is QRNotValidException)
        // Both plain text and JSON lacking a code field are refused.
        assertTrue(scan("""{"name":"x"}""") is QRNotValidException)
    }

    @Test
    fun withoutAReservationAKnownOrUnknownWorkplaceIsReservedOnTheSpot() {
        assertEquals("in-situ:${codes[1]}", scan("""{"code":"${codes[1]}"}"""))
        // With no reservation today, a code no seeded workplace has is passed on just like a known
        // one.
        assertEquals("in-situ:ZZZ-ZZZ-999999-Z", scan("""{"code":"ZZZ-ZZZ-999999-Z"}"""))
    }
}
