/*
 * LiveData that delivers each value once. Every setValue or postValue raises a pending flag, and
 * the wrapped observer forwards a value only if it can clear that flag.
 */
package com.quadevio.nomadic.ui.base

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

import timber.log.Timber

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val TAG = "SingleLiveEvent"

    /**
     * compareAndSet clears the flag atomically, so with several observers only the first to run
     * receives the value, and a re-subscribing observer gets nothing already consumed.
     */
    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasActiveObservers())
            Timber.tag(TAG).w(
                "Multiple observers registered but only one will be notified of changes."
            )

        // Observe the internal MutableLiveData
        super.observe(owner, Observer { t ->
            if (mPending.compareAndSet(true, false)) observer.onChanged(t)
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }

    override fun postValue(value: T?) {
        mPending.set(true)
        super.postValue(value)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    fun call() {
        // Goes through postValue, so the null is dispatched on a later main-thread pass.
        postValue(null)
    }
}
