/*
 * Checks that fetching the office list returns the seeded buildings in seeded order, and that the
 * repository's live list then publishes them with names, floors and areas carried over. Before
 * each test the shared Backend state is reset and USER signed in, so requests go out authenticated
 * against fresh seed data. The fetch runs through offMain, while the live data is observed on the
 * main looper until a Success arrives.
 */
package com.quadevio.nomadic.data.repository

import com.beldenor.library2.domain.model.Resource
import com.beldenor.library2.offMain
import com.quadevio.nomadic.Backend
import com.quadevio.nomadic.awaitMain
import com.quadevio.nomadic.core.NomadicApp
import com.quadevio.nomadic.domain.model.Office
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.State

/** The buildings with their floors and areas, fetched from the seating service and kept in the app's database. */
@RunWith(RobolectricTestRunner::class)
class OfficeDataRepositoryTest {

    private val app = RuntimeEnvironment.getApplication() as NomadicApp
    private val repository = app.applicationComponent.getOfficeRepository()

    @Before
    fun signIn() {
        Backend.state.reset()
        Backend.signIn(app, State.USER)
    }

    @Test
    fun theBuildingsAreStoredWithTheirFloorsAndAreasAndPublished() {
        val fetched = offMain { repository.fetchOfficeList() }

        // The seed map is read under the state's own lock, and the order of its values is the
        // order the fetched ids must match.
        val seeded = synchronized(Backend.state) { Backend.state.buildings.values.toList() }
        assertEquals(seeded.map { it.id }, fetched.map { it.id })
        var published: List<Office>? = null
        // Only a Success sets published; other emissions are ignored, so awaitMain keeps pumping
        // until the stored list is delivered.
        repository.officeListLive().observeForever { if (it is Resource.Success) published = it.data }
        awaitMain { published != null }

        val stored = published!!.single { it.id == seeded[0].id }
        assertEquals(seeded[0].descName, stored.name)
        assertEquals(seeded[0].floors.map { it.descFloor }, stored.buildingFloors!!.map { it.name })
        // Seeded area names are sorted before comparing, so stored areas are expected in name
        // order, while floors keep their seeded order.
        assertEquals(seeded[0].floors[0].areas.map { it.name }.sorted(), stored.buildingFloors!![0].areas!!.map { it.name })
    }
}
