/*
 * Base for operations run off the main thread. executeAsync starts a coroutine on the main
 * dispatcher and runs runInBackground on the IO dispatcher. Back on the main dispatcher it then
 * calls onSuccess with the possibly null result, or onError with any Exception.
 */
package com.beldenor.library2.domain.usecase

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class UseCase<out T, in Params> where T : Any? {
    protected abstract fun runInBackground(params: Params, context: Context): T?

    fun executeAsync(params: Params, onSuccess: (T?) -> Unit, onError: (throwable: Throwable) -> Unit, context: Context) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val result = withContext(Dispatchers.IO) {
                    runInBackground(params, context)
                }
                onSuccess(result)
            } catch (e: Exception) {
                Timber.tag("UseCase").d(e.message.orEmpty())
                onError(e)
            }
        }
    }

    class None
}
