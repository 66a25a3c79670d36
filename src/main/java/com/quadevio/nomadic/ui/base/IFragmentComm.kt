package com.quadevio.nomadic.ui.base

import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.ui.main.MainBar

/**
 * Calls a fragment makes on the screen hosting it: the bottom bar, the login result, the
 * reservation choice and QR scanning.
 */
interface IFragmentComm {

    /**
     *  Hides mainBar and executes a runnable when it is finished
     *  @param runAfterHide function to be executed after the hiding is finished
     */
    fun hideMainBar(runAfterHide: Runnable?)

    /**
     * Called when the user does click on a bottom menu option
     */
    fun clickOnMainBar(option: MainBar.MainBarOption)

    /**
     * Called when the user does login succesfully
     */
    fun onLoginFragmentSuccess()

    /**
     * Sets the reservation of MainActivity when selecting one
     */
    fun setReservation(reservation: Reservation)

    /**
     * Opens the QR scanner.
     */
    fun showQRScanner()

    /**
     * Receives the data read from a QR code.
     */
    fun onQRCodeResult(qrData: String)
}
