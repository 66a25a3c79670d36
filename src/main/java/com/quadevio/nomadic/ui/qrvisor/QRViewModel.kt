/*
 * Drives the QR scan screen through SingleLiveEvent fields: onResume checks the camera permission
 * and either requests it or shows the scan line, a scan result or close closes the view, and the
 * permission dialog choice opens settings or closes.
 */
package com.quadevio.nomadic.ui.qrvisor

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import com.quadevio.nomadic.ui.base.SingleLiveEvent

class QRViewModel(private val mApp: Application) : AndroidViewModel(mApp) {

    val showRedLine = SingleLiveEvent<Boolean>()
    val closeView = SingleLiveEvent<String>()
    val showCameraPermission = SingleLiveEvent<Void>()
    val goToSettings = SingleLiveEvent<Void>()

    init {
        // The scan line starts hidden until the permission is known to be granted.
        showRedLine.postValue(false)
    }

    /**
     * Asks for the camera permission when it is missing, otherwise shows the scan line.
     */
    fun onResume() {
        if (ContextCompat.checkSelfPermission(mApp.applicationContext,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showCameraPermission.call()
        } else {
            showRedLine.postValue(true)
        }
    }

    fun userAllowedCameraPermission() {
        showRedLine.postValue(true)
    }

    fun onBarcodeResult(barcodeResult : String) {
        // Unlike the other close paths, a scan closes with the scanned text as payload.
        closeView.postValue(barcodeResult)
    }

    fun onCameraPermissionModalClicked(settings: Boolean) {
        if (settings) {
            goToSettings.call()
        } else {
            closeView.call()
        }
    }

    fun onClose() {
        closeView.call()
    }
}
