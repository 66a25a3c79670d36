/*
 * Lists the two environments. getCurrentEnvironment always returns PRO.
 */
package com.quadevio.movilidadit.versioncontrol.data.repository

enum class Environment {
    INT,PRO;
    companion object {
        fun getCurrentEnvironment(): Environment {
            return PRO
        }
    }
}
