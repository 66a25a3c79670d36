/*
 * Observer of Workplace values that ignores every update, null included.
 */
package com.quadevio.nomadic.ui.reserveworkspace.form

import androidx.lifecycle.Observer

import com.quadevio.nomadic.domain.model.Workplace

object WorkplaceObserver : Observer<Workplace> {
    override fun onChanged(workplace: Workplace?) {
        // empty
    }
}
