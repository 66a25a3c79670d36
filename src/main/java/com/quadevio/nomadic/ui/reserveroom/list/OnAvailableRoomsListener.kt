package com.quadevio.nomadic.ui.reserveroom.list

/**
 * Receives the position of a room only when it becomes the newly selected row in RoomAdapter.
 */
interface OnAvailableRoomsListener {

    /**
     * Triggered when clicked a Avaliable Room in the List
     *
     * @param position
     */
    fun onAvailableRoomClicked(position: Int)

}
