/*
 * Loads offices and their image URLs from the remote API and keeps them in a local data source,
 * whose LiveData is what observers watch. fetchOfficeList marks the source as updating, maps the
 * response to domain offices and saves them. On failure it records the error in the source and
 * then rethrows it. Image URLs are read from the cached offices first. An office is fetched by id
 * only when its URL is missing, and that remote path also records errors in the source before
 * rethrowing.
 */
package com.quadevio.nomadic.data.repository

import androidx.lifecycle.LiveData
import com.quadevio.nomadic.data.source.OfficesDataSource
import com.quadevio.nomadic.data.source.remote.NomadicAPI
import com.quadevio.nomadic.data.source.remote.mapper.OfficeAPIMapper
import com.quadevio.nomadic.domain.model.Office
import com.quadevio.nomadic.domain.repository.OfficeRepository
import com.beldenor.library2.data.source.local.preferences.EPreferences
import com.beldenor.library2.data.source.remote.ApiClientGenerator
import com.beldenor.library2.data.source.remote.util.ECredentials
import com.beldenor.library2.domain.exception.ApiServiceException
import com.beldenor.library2.domain.model.Resource
import javax.inject.Inject

class OfficeDataRepository @Inject constructor(
    private val apiClientGenerator: ApiClientGenerator,
    private val credentials: ECredentials,
    private val dataSource: OfficesDataSource,
    preferences: EPreferences
): MyBaseRepository(preferences), OfficeRepository {

    override fun officeListLive(): LiveData<Resource<List<Office>>> {
        return dataSource.live
    }

    override fun fetchOfficeList(): List<Office> {

        // Every run of this method first calls updating and then ends with either saveData or
        // error on the source.
        dataSource.updating()
        try {
            val api = apiClientGenerator.generateApi(NomadicAPI::class.java)
            val response = executeCall(
                api.getOffices()
            )

            val dataLit = OfficeAPIMapper.mapToDomain(response)
            dataSource.saveData(dataLit)

            return dataLit
        } catch (e: Exception) {
            dataSource.error(e)
            // Rethrown after being recorded, so the direct caller sees the failure as well as
            // anyone observing the source's LiveData.
            throw e
        }
    }

    override fun fetchOfficeImageList() {
        // Each office is fetched on its own, so one failure does not stop the rest. The failure
        // has already been recorded in the source by getOfficeImageFromRemote before it is
        // swallowed here.
        dataSource.getCurrentDataSync().map { office ->
            try {
                // apply changes the cached office object itself before it is handed back to
                // updateData.
                dataSource.updateData(office.apply {
                    imageUrl = getOfficeImageFromRemote(office)
                })
            } catch (e: Exception) { }
        }
    }

    override fun getOfficeImage(office: Office): String {
        // This is null both when the office is not cached and when its cached imageUrl is null;
        // either case triggers a remote fetch.
        var url = dataSource.getCurrentDataSync().find { it.id == office.id }?.imageUrl

        if (url == null) {
            url = getOfficeImageFromRemote(office)
            // This sets the URL on the office passed in, not on the cached instance, and then
            // stores it through updateData.
            dataSource.updateData(office.apply { imageUrl = url })
        }

        return url
    }

    private fun getOfficeImageFromRemote(office: Office): String {
        try {
            val api = apiClientGenerator.generateApi(NomadicAPI::class.java)
            // A null response is turned into an ApiServiceException, so the method either returns
            // a photo value or throws.
            val response = executeCall(
                api.getOfficeById(office.id)
            ) ?: throw ApiServiceException(message = "Error Api Service")

            return response.photo
        } catch (e: Exception) {
            dataSource.error(e)
            throw e
        }
    }

}
