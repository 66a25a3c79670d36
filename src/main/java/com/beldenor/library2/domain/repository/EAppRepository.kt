/*
 * Contract for registering or unregistering this device and for reading the app version.
 */
package com.beldenor.library2.domain.repository

import com.beldenor.library2.domain.model.AppVersion

interface EAppRepository {
    fun registerDevice(deviceID: String): Boolean
    fun unregisterDevice(): Boolean
    fun getAppVersion(): AppVersion
}
