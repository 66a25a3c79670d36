/*
 * Singleton holder for in-memory app state: the notification last opened and the injected
 * workplace and room search criteria. deleteAll resets both criteria to new default objects.
 */
package com.quadevio.nomadic.data.source.local

import com.quadevio.nomadic.domain.model.Notification
import com.quadevio.nomadic.domain.model.SearchRoom
import com.quadevio.nomadic.domain.model.SearchWorkplace

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NomadicLocalData @Inject constructor() {

    var openedNotification: Notification? = null

    @Inject
    lateinit var searchWorkplace: SearchWorkplace

    @Inject
    lateinit var searchRoom: SearchRoom

    /**
     * openedNotification is not cleared here.
     */
    fun deleteAll() {
        searchWorkplace = SearchWorkplace()
        searchRoom = SearchRoom()
    }
}
