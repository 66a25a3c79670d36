/*
 * Holds spinner entries, which may be null, with a selected position.
 */
package com.quadevio.nomadic.ui.reserveroom.model

data class SpinnerUI(
        val data: List<String?>,
        val position: Int

)
