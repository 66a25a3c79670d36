/*
 * Pairs a value with its load state; Error keeps the throwable together with the last known data.
 */
package com.beldenor.library2.domain.model

sealed class Resource<out T> {
    data class Loading<out T>(val data: T) : Resource<T>()
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error<out T>(val throwable: Throwable, val lastData: T) : Resource<T>()
}
