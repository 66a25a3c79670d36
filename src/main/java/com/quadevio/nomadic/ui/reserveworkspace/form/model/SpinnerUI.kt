/*
 * Pairs spinner labels with the position to preselect.
 */
package com.quadevio.nomadic.ui.reserveworkspace.form.model

data class SpinnerUI(val data: List<String>, val position: Int)
