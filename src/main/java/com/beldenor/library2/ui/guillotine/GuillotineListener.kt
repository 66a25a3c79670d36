package com.beldenor.library2.ui.guillotine

/**
 * Told when a guillotine menu starts and ends opening or closing.
 */
interface GuillotineListener {
    fun onGuillotineWillOpen()
    fun onGuillotineWillClose()
    fun onGuillotineOpened()
    fun onGuillotineClosed()
}
