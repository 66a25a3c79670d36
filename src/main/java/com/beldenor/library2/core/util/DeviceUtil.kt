package com.beldenor.library2.core.util

import android.os.Build
import java.io.File

/**
 * Checks on the device the app runs on.
 */
object DeviceUtil {

    private val SU_PATHS = arrayOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su",
        "/system/app/Superuser.apk", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su")

    /**
     * A build signed with test keys, or an su binary in a usual place, marks a rooted device.
     */
    val isDeviceRooted: Boolean
        get() = Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }

    fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT == "google_sdk"
}
