/*
 * Searches employees through the remote API in two ways and maps the results to domain employees.
 * searchEmployees sends the full credential set plus paging. fastSearchEmployees sends only the
 * text and authenticates with a Basic header that changes daily. Both hand the decoded response to
 * handleResponse, which turns its error code into a list or an exception.
 */
package com.beldenor.library2.data.repository.search

import com.beldenor.library2.core.util.BeldeNorUtil
import com.beldenor.library2.data.repository.BaseRepository
import com.beldenor.library2.data.source.remote.ApiClientGenerator
import com.beldenor.library2.data.source.remote.QuadevioApi
import com.beldenor.library2.data.source.remote.mapper.UserApiMapper
import com.beldenor.library2.data.source.remote.model.PaginationService
import com.beldenor.library2.data.source.remote.model.search.PersonalSearch
import com.beldenor.library2.data.source.remote.model.search.SearchRequest
import com.beldenor.library2.data.source.remote.model.search.SearchResponse
import com.beldenor.library2.data.source.remote.model.search.StatusEmployeeData
import com.beldenor.library2.data.source.remote.util.ECredentials
import com.beldenor.library2.domain.exception.ApiServiceException
import com.beldenor.library2.domain.model.QuadevioEmployee
import com.beldenor.library2.domain.model.Search
import com.beldenor.library2.domain.repository.SearchRepository

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class SearchDataRepository @Inject constructor(
    private val apiClientGenerator : ApiClientGenerator,
    private val credentials : ECredentials
)
    : BaseRepository(), SearchRepository
{

    override fun searchEmployees(search: Search): List<QuadevioEmployee> {
        val api = apiClientGenerator.generateApi(QuadevioApi::class.java)

        val user = credentials.user
        val token = credentials.token
        val mac = credentials.mac
        val applicationId = credentials.applicationId

        // The credentials and search text are sent together with a fixed employee status filter.
        val personalSearch = PersonalSearch(user, token, mac, applicationId, search.text,
            StatusEmployeeData("A"))
        // Page number and page size travel as strings, so 2 and 20 become "2" and "20".
        val paginationService = PaginationService(search.numPag.toString(), search.numElements.toString())
        val searchRequest = SearchRequest(personalSearch, paginationService)

        val apiCallResponse = api.searchEmployee(searchRequest)
        return handleResponse(executeCall(apiCallResponse))
    }

    override fun fastSearchEmployees(search: Search): List<QuadevioEmployee> {
        val api = apiClientGenerator.generateApi(QuadevioApi::class.java)
        // Only the search text goes into the request: no credentials, and the pagination block is
        // null.
        val personalSearch = PersonalSearch(search.text)
        val searchRequest = SearchRequest(personalSearch, null)

        val apiCallResponse = api.searchEmployeeLight(
            basicAuthorizationForFastSearch(), searchRequest)
        return handleResponse(executeCall(apiCallResponse))
    }

    private fun handleResponse(response: SearchResponse) : List<QuadevioEmployee> {
        // Error code "0" means results. "-1" means no matches and yields an empty list rather than
        // an error. Any other code is thrown with the server's message.
        return when(response.error.errorCode) {
            "0" -> {
                response.personalData
                    .mapNotNull {
                        // Entries the mapper cannot turn into an employee are dropped, so the list
                        // can be shorter than the response.
                        UserApiMapper.mapToDomain(it)
                    }
            }
            "-1" -> {
                listOf()
            }
            else -> throw ApiServiceException(response.error.errorCode, response.error.errorMessage)
        }
    }

    /**
     * The basicAuthorization is like this:
     * base64(YOUR_FAST_SEARCH_USER:md5Encrypt(YOUR_FAST_SEARCH_SALT+ddMMyyyy))
     */
    private fun basicAuthorizationForFastSearch() : String {
        // The header differs each day because the date, written as two-digit day, two-digit month
        // and four-digit year with no separators, is appended to the salt before hashing.
        // Locale.US keeps those digits the same whatever the device locale.
        val dateFormat = SimpleDateFormat("ddMMyyyy", Locale.US)
        val date = Date()

        return "Basic "+ BeldeNorUtil.base64Encode(
            "YOUR_FAST_SEARCH_USER:" +
                    BeldeNorUtil.md5Encrypt("YOUR_FAST_SEARCH_SALT"+dateFormat.format(date))
        )
    }
}
