/*
 * Exercises the reservation repository from the app's component against the Backend's seeded
 * workplaces: fetch and read back, booking by code, check-in and cancel. Before each test the
 * state is reset, code is set to one seeded workplace and USER is signed in. Every repository call
 * goes through offMain. Times are compared as instants at Madrid wall-clock times. One test moves
 * the device zone to New York to show that reading does not follow the device zone, and the After
 * hook restores the zone captured when the instance was built.
 */
package com.quadevio.nomadic.data.repository

import com.beldenor.library2.domain.exception.HttpException
import com.beldenor.library2.offMain
import com.quadevio.nomadic.Backend
import com.quadevio.nomadic.core.NomadicApp
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.State

/**
 * The workplace reservations of the signed-in user, through the repository the app's Dagger graph
 * gives, against the stand-in seating service and the app's own database.
 */
@RunWith(RobolectricTestRunner::class)
class ReservationDataRepositoryTest {

    private val app = RuntimeEnvironment.getApplication() as NomadicApp
    private val state = Backend.state
    private val repository = app.applicationComponent.getReservationRepository()
    private val madrid = ZoneId.of("Europe/Madrid")
    /**
     * Captured when the test instance is built, before any test changes the default zone, so
     * restoreZone can put the original back.
     */
    private val deviceZone = TimeZone.getDefault()
    private lateinit var code: String

    @Before
    fun signIn() {
        state.reset()
        // Which key comes first depends on the seed map's iteration order; the tests only need one
        // valid workplace code.
        code = synchronized(state) { state.workplaces.keys.first() }
        Backend.signIn(app, State.USER)
    }

    @After
    fun restoreZone() = TimeZone.setDefault(deviceZone)

    @Test
    fun myReservationsAreReadAsMadridTimesAndStored() {
        val start = LocalDate.now(madrid).plusDays(1).atTime(8, 0)
        state.addReservation(State.USER, code, start)
        // USER2's reservation must stay out of USER's list; if it showed up, single() below would
        // fail.
        state.addReservation(State.USER2, code, start.plusDays(1))
        // Set after seeding, so the seed stays a Madrid wall-clock time while reading happens with
        // the device in New York: Madrid 08:00 must come back as the same instant, not as 08:00
        // New York.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))

        // Fills the local database, which myReservationList and getMyReservationById read, so it
        // must run first.
        offMain { repository.fetchMyReservationsListSyncronous() }

        val reservation = offMain { repository.myReservationList() }.single()
        assertEquals(start.atZone(madrid).toInstant(), reservation.startDate.toInstant())
        assertEquals(code, reservation.freeSeatingCode)
        assertFalse(reservation.isRoom || reservation.isChecked)
        assertEquals(reservation, offMain { repository.getMyReservationById(reservation.id) })
    }

    @Test
    fun aReservationByCodeStartsAt8AndATakenWorkplaceIsRefused() {
        // Two days ahead at 15:00 device time; the asked hour is expected to be replaced by 08:00.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2); set(Calendar.HOUR_OF_DAY, 15) }

        val reservation = offMain { repository.makeReservationByCode(code, arrayListOf(day.time)) }

        val expected = LocalDate.now(madrid).plusDays(2).atTime(8, 0)
        // The last request whose path ends in reserveByCode is the one just made; its raw body
        // must carry the day at T08:00:00 with no zone.
        val sent = synchronized(state) { state.requests.last { (it["path"] as String).endsWith("reserveByCode") }["body"] as String }
        assertTrue(sent, sent.contains("${expected.toLocalDate()}T08:00:00"))
        // The returned reservation, the service's record and the local list all agree on that
        // 08:00 Madrid start and id.
        assertEquals(expected.atZone(madrid).toInstant(), reservation.startDate.toInstant())
        assertEquals(expected, state.reservationsOf(State.USER).single().start)
        assertEquals(listOf(reservation.id), offMain { repository.myReservationList() }.map { it.id })

        // Switching the session to USER2 and asking for the same workplace and day makes the
        // service refuse, which surfaces as an HttpException with the message "Conflict".
        Backend.signIn(app, State.USER2)
        // runCatching keeps the thrown exception so its type and message can be checked instead of
        // failing the test.
        val refusal = runCatching { offMain { repository.makeReservationByCode(code, arrayListOf(day.time)) } }
        assertEquals("Conflict", (refusal.exceptionOrNull() as HttpException).message)
    }

    @Test
    fun todaysReservationIsCheckedInAndCancelled() {
        // Seeded for today at 08:00 Madrid, so the reservation is one that can be checked in now.
        val seeded = state.addReservation(State.USER, code, LocalDate.now(madrid).atTime(8, 0))
        offMain { repository.fetchMyReservationsListSyncronous() }
        val reservation = offMain { repository.myReservationList() }.single()

        // A true result must be matched by both the service record and the locally stored copy
        // showing it checked.
        assertTrue(offMain { repository.checkInReservation(reservation) })
        assertTrue(state.reservation(seeded.id).checked)
        assertTrue(offMain { repository.getMyReservationById(reservation.id)!!.isChecked })

        // Cancelling flags the service record as deleted and removes the reservation from the
        // local list.
        assertTrue(offMain { repository.cancelReservation(reservation) })
        assertTrue(state.reservation(seeded.id).deleted)
        assertTrue(offMain { repository.myReservationList() }.isEmpty())
    }
}
