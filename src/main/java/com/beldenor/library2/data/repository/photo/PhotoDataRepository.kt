/*
 * Returns an employee's photo as a Base64 string, serving it from a local database cache when the
 * cached copy is recent enough and otherwise fetching it from the remote API. getPhoto picks
 * between the two paths. getPhotoFromApi builds a request from the shared credentials and writes
 * any returned photo to the cache through insertPhotoInDB.
 */
package com.beldenor.library2.data.repository.photo

import com.beldenor.library2.data.repository.BaseRepository
import com.beldenor.library2.data.source.local.db.QuadevioDatabase
import com.beldenor.library2.data.source.local.db.entity.EmployeePhotoEntity
import com.beldenor.library2.data.source.remote.ApiClientGenerator
import com.beldenor.library2.data.source.remote.QuadevioApi
import com.beldenor.library2.data.source.remote.model.EmployeeDataService
import com.beldenor.library2.data.source.remote.model.photoEmployee.PhotoEmployeeRequest
import com.beldenor.library2.data.source.remote.model.photoEmployee.PhotoEmployeeResponse
import com.beldenor.library2.data.source.remote.util.ECredentials
import com.beldenor.library2.domain.exception.RepositoryException
import com.beldenor.library2.domain.model.QuadevioEmployee
import com.beldenor.library2.domain.repository.PhotoRepository

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

class PhotoDataRepository @Inject constructor(
    private val apiClientGenerator : ApiClientGenerator,
    private val credentials : ECredentials,
    private val database : QuadevioDatabase)
    : BaseRepository(), PhotoRepository
{

    // Computed once when the repository is built, so the freshness cutoff is two days before
    // construction, not two days before each call.
    private val dateLimit : Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -2) }

    override fun getPhoto(employee: QuadevioEmployee): String? {
        // Rejects employees without a number, which is what makes the non-null assertion on the
        // next line hold.
        employee.number
            ?: throw RepositoryException("Employee has not number")
        val photoFromDB = getPhotoFromDB(employee.number!!)
        // An entry last updated one day before the repository was built is not before the cutoff,
        // so it is served; one updated three days before is, so the API is called. A served hit
        // has its timestamp rewritten to now, so repeated reads keep it fresh.
        if (photoFromDB != null && !photoFromDB.lastUpdated.before(dateLimit.time)) {
            photoFromDB.lastUpdated = Date()
            insertPhotoInDB(photoFromDB)
            return photoFromDB.photoBase64
        }
        return getPhotoFromApi(employee)

    }

    private fun getPhotoFromApi(employee: QuadevioEmployee) : String {
        val api = apiClientGenerator.generateApi(QuadevioApi::class.java)

        val user = credentials.user
        val token = credentials.token
        val mac = credentials.mac
        val applicationId = credentials.applicationId
        val payload = "0"
        val employeeService = EmployeeDataService(
            employee.user
        )
        val response: PhotoEmployeeResponse = executeCall(api.getPhoto(
            PhotoEmployeeRequest(
                user, token, mac, applicationId, payload, employeeService
            )
        ))
        val photo = response.personalData.photo
        if (photo != null) {
            // The cache row is keyed by the number from the response, not the number of the
            // employee passed in.
            val employeePhotoEntity = EmployeePhotoEntity(
                response.personalData.employeeData.number!!,
                photo,
                Date()
            )
            insertPhotoInDB(employeePhotoEntity)
        }
        // When the response has no photo, nothing is cached and the call fails.
        return photo?:throw RepositoryException("Photo for employee: ${employee.number} is not found")
    }

    /**
     * Get the photo from the DB cache
     */
    private fun getPhotoFromDB(number: String) : EmployeePhotoEntity? {
        return database.employeePhotoDao().loadPhotoByEmployeeNumber(number)
    }

    /**
     * Insert the photo in db
     */
    private fun insertPhotoInDB(employeePhoto: EmployeePhotoEntity) {
        database.employeePhotoDao().insertPhoto(employeePhoto)
    }

}
