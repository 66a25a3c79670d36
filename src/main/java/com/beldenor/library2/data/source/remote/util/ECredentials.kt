package com.beldenor.library2.data.source.remote.util

interface ECredentials {
    fun getUser(): String
    fun getToken(): String
    fun getMac(): String
    /*
    * Unique identifier per application
    * */
    fun getApplicationId(): String
    fun generateNewMac(): String
}
