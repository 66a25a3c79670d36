/*
 * Publishes the current employee profile as a LiveData Resource. Every ESecUser read or write runs
 * on the injected executor, and the outcome is posted, so observers see Loading, Success or Error
 * states carrying the latest known employee.
 */
package com.beldenor.library2.data.source.local

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.beldenor.library2.data.source.user.ESecUser
import com.beldenor.library2.domain.model.QuadevioEmployee
import com.beldenor.library2.domain.model.Resource
import java.util.concurrent.Executor
import javax.inject.Inject

class ProfileDataSource
@Inject constructor(
    private val secUser: ESecUser,
    private val executor: Executor
) {

    private val live = MutableLiveData<Resource<QuadevioEmployee?>>()

    fun getLive(): LiveData<Resource<QuadevioEmployee?>> = live

    fun updating() {
        getCurrentData { current ->
            val resource = Resource.Loading(current)
            // Uses postValue rather than setValue because this runs on the executor thread, not
            // the main thread.
            live.postValue(resource)
        }
    }

    fun saveData(newData: QuadevioEmployee) {
        launchInThread {
            secUser.saveUser(newData)
            val resource = Resource.Success(newData)
            live.postValue(resource)
        }
    }

    fun error(throwable: Throwable) {
        getCurrentData { current ->
            secUser.removeUser()
            val resource = Resource.Error(throwable, current)
            live.postValue(resource)
        }
    }

    fun logout() {
        launchInThread {
            secUser.removeUser()
            val resource = Resource.Loading<QuadevioEmployee?>(null)
            live.postValue(resource)
        }
    }

    // Any exception from getUser is swallowed and the callback receives null instead, so updating
    // and error still post a state when no employee can be read.
    private fun getCurrentData(data: (QuadevioEmployee?) -> Unit) = launchInThread {
        try {
            val currentEmployee = secUser.getUser()
            data(currentEmployee)
        } catch (e: Exception) {
            data(null)
        }
    }

    private fun launchInThread(code: () -> Unit) {
        executor.execute { code.invoke() }
    }

}
