/*
 * Abstracts building a client implementation for a given service interface.
 */
package com.beldenor.library2.data.source.remote

interface ApiClientGenerator {
    fun <T> generateApi(service: Class<T>): T
}
