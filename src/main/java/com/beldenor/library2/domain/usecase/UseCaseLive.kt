/*
 * Base for use cases that expose their result as LiveData of Resource.
 */
package com.beldenor.library2.domain.usecase

import androidx.lifecycle.LiveData
import com.beldenor.library2.domain.model.Resource

abstract class UseCaseLive<T : Any> {
    abstract fun liveData(): LiveData<Resource<T>>
}
