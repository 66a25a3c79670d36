/*
 * Row callbacks, each receiving the tapped row's adapter position.
 */
package com.quadevio.nomadic.ui.myreservations.list

interface OnMyReservesListener {
    fun onLocationClick(position: Int)
    fun onDeleteReserveClick(position: Int)
    fun onScanQRClick(position: Int)
}
