/*
 * Exposes the repository's office list as LiveData and starts repository work on the IO dispatcher
 * from coroutines launched on the main dispatcher. Callers observe liveData() to see the results
 * of fetchOfficeList(), which refreshes the offices and then their images. getImageOffice hands an
 * image path back through a callback.
 */
package com.quadevio.nomadic.domain.usecase.office

import androidx.lifecycle.LiveData
import com.quadevio.nomadic.domain.model.DomainLocation
import com.quadevio.nomadic.domain.model.Office
import com.quadevio.nomadic.domain.repository.OfficeRepository
import com.beldenor.library2.domain.model.Resource
import com.beldenor.library2.domain.usecase.UseCaseLive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class OfficeListUseCase @Inject constructor(private val officeRepository: OfficeRepository) :
    UseCaseLive<List<Office>>() {

    override fun liveData(): LiveData<Resource<List<Office>>> {
        // Returned directly from the repository, so data the repository stores during
        // fetchOfficeList reaches observers.
        return officeRepository.officeListLive()
    }

    fun fetchOfficeList() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                withContext(Dispatchers.IO) {
                    // Runs before the image fetch in the same block, so if it throws, the image
                    // fetch is skipped.
                    officeRepository.fetchOfficeList()
                    officeRepository.fetchOfficeImageList()
                }
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }

    fun getOfficeById(id: Int, result: (Office?) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                withContext(Dispatchers.IO) {
                }
            } catch (e: Exception) {
                result(null)
            }
        }
    }

    fun getImageOffice(office: Office, result: (String?) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            val imagePath = try {
                withContext(Dispatchers.IO) {
                    officeRepository.getOfficeImage(office)
                }
            } catch (e: Exception) {
                // Any exception becomes a null path, so the callback still runs.
                null
            }
            // Runs after withContext returns, so the callback executes on the main dispatcher.
            result(imagePath)
        }
    }

    fun getOfficeByLocation(
        location: DomainLocation,
        result: (Office?) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                withContext(Dispatchers.IO) {
                }
            } catch (e: Exception) {
                result(null)
            }
        }
    }
}
