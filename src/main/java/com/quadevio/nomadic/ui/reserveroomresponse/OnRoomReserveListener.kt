/*
 * Retry and close actions for the reservation result; close defaults to unsuccessful.
 */
package com.quadevio.nomadic.ui.reserveroomresponse

interface OnRoomReserveListener{
    fun onRetryClicked()
    fun onCloseClicked(isFromSuccess:Boolean = false)
}
