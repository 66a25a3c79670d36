/*
 * Declares two no-argument callbacks, one for an OK-button press and one for a closed keyboard.
 */
package com.quadevio.nomadic.ui.reserveworkspace

interface OnActivityInteractionListener {

    fun onOkButtonClicked()

    fun onKeyboardClosed()
}
