package com.quadevio.nomadic.ui.legal

import java.util.Locale

/**
 * Whether the legal pages are shown in Spanish: the device's language is Spanish.
 */
fun isSpanishVersion(): Boolean = Locale.getDefault().language == "es"
