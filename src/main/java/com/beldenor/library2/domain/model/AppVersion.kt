/*
 * Parses dotted version strings into major, minor and patch numbers and compares versions,
 * weighting the part that differs.
 */
package com.beldenor.library2.domain.model

data class AppVersion(
    val major: Int,
    val minor: Int,
    val patch: Int
) {
    companion object {
        fun mapFrom(appVersion: String?): AppVersion? {
            var appVersionObject: AppVersion? = null
            // Splits on literal dots and drops trailing empty parts, so "1.2.3." still yields
            // three parts; null input or any other part count returns null, and a non-numeric part
            // makes toInt throw.
            val split = appVersion?.split("\\.".toRegex())?.dropLastWhile { it.isEmpty() }

            if (split != null && split.size == 3) {
                val major = split[0].toInt()
                val minor = split[1].toInt()
                val patch = split[2].toInt()
                appVersionObject = AppVersion(major, minor, patch)
            }

            return appVersionObject
        }
    }

    /**
     * The sign orders the versions, and the size shows which part differs: major gives ±3, minor
     * ±2 and patch ±1, so 2.1.0 against 2.3.0 gives -2; a null argument returns major*3.
     */
    operator fun compareTo(appVersion: AppVersion?): Int {
        if (appVersion != null) {
            if (major.compareTo(appVersion.major) == 0) {
                return if (minor.compareTo(appVersion.minor) != 0) {
                    minor.compareTo(appVersion.minor) * 2
                } else patch.compareTo(appVersion.patch)

            }
            return major.compareTo(appVersion.major) * 3
        }
        return major * 3
    }
}
