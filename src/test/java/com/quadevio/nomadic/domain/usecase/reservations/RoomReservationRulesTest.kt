/*
 * Checks that TryToReserveRoomUseCase lets USER start a room booking only while no meeting of
 * theirs with the app's subject prefix is still to end. Success hands back the same SearchRoom the
 * use case was built with, and refusal is a HasAlreadyReservationException; both land in one
 * outcome value. Meetings are added to the Backend state between calls, so each call sees the
 * current calendar.
 */
package com.quadevio.nomadic.domain.usecase.reservations

import com.beldenor.library2.domain.usecase.UseCase
import com.quadevio.nomadic.Backend
import com.quadevio.nomadic.awaitMain
import com.quadevio.nomadic.core.NomadicApp
import com.quadevio.nomadic.domain.exception.HasAlreadyReservationException
import com.quadevio.nomadic.domain.model.SearchRoom
import com.quadevio.nomadic.domain.usecase.search.TryToReserveRoomUseCase
import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.State

/** One meeting room booking at a time, read from the stand-in meetings service. */
@RunWith(RobolectricTestRunner::class)
class RoomReservationRulesTest {

    private val app = RuntimeEnvironment.getApplication() as NomadicApp
    private val state = Backend.state
    private val search = SearchRoom()
    private val useCase = TryToReserveRoomUseCase(search, app.applicationComponent.getReservationRepository())

    @Before
    fun signIn() {
        state.reset()
        Backend.signIn(app, State.USER)
    }

    private fun tryToReserve(): Any {
        var outcome: Any? = null
        // Both the success and the error callback write outcome; the assertions tell them apart by
        // identity or by type.
        useCase.executeAsync(UseCase.None(), { outcome = it }, { outcome = it }, app)
        awaitMain { outcome != null }
        return outcome!!
    }

    @Test
    fun aRoomCanBeBookedOnlyWithoutAnotherBookingStillToEnd() {
        assertTrue(tryToReserve() === search)

        val room = synchronized(state) { state.rooms.values.first() }
        val now = LocalDateTime.now(ZoneId.of("Europe/Madrid"))
        // A meeting that ended an hour ago leaves booking open.
        state.addMeeting(State.USER, room, now.minusHours(2), now.minusHours(1), "[Reserva_Sala-NomadicApp] past", "")
        assertTrue(tryToReserve() === search)

        state.addMeeting(State.USER, room, now.plusHours(1), now.plusHours(2), "[Reserva_Sala-NomadicApp] next", "")
        // A meeting starting in an hour has not ended, so the booking is refused.
        assertTrue(tryToReserve() is HasAlreadyReservationException)
    }
}
