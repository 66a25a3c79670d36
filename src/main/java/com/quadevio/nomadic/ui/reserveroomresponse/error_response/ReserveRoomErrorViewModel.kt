/*
 * This error-screen view model keeps no state. It only injects itself through viewModelComponent
 * when it is created.
 */
package com.quadevio.nomadic.ui.reserveroomresponse.error_response

import android.app.Application

import com.quadevio.nomadic.ui.base.ParentViewModel

class ReserveRoomErrorViewModel(mApp: Application) : ParentViewModel(mApp) {
    init {
        viewModelComponent.inject(this)
    }
}
