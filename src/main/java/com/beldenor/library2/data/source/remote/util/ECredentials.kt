/*
 * Credential values for remote calls, plus generation of a fresh mac string.
 */
package com.beldenor.library2.data.source.remote.util

interface ECredentials {
    val user: String
    val token: String
    val mac: String
    /*
    * Unique identifier per application
    * */
    val applicationId: String
    fun generateNewMac(): String
}
