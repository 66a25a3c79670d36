/*
 * Turns blocking Retrofit calls into plain return values or domain exceptions for repository
 * subclasses. Both call helpers run the call on the caller's thread. A non-2xx response goes
 * through handleHttpError and any IOException goes through handleIOException, so callers get
 * either a body or a thrown exception.
 */
package com.beldenor.library2.data.repository

import com.beldenor.library2.domain.exception.ApiServiceException
import com.beldenor.library2.domain.exception.ConnectionTimeoutException
import com.beldenor.library2.domain.exception.ConnectivityException
import com.beldenor.library2.domain.exception.HostUnableException
import com.beldenor.library2.domain.exception.HttpException
import com.beldenor.library2.domain.exception.NoConnectionException
import com.beldenor.library2.domain.exception.UnauthorizedException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Response

abstract class BaseRepository {

    /**
     * Returns the decoded body of a 2xx response. A 2xx reply with a null body is reported as
     * ApiServiceException carrying the status code as a string, e.g. "204".
     */
    protected fun <T> executeCall(call: Call<T>): T {
        try {
            val response = call.execute()
            if (response.isSuccessful) {
                return response.body() ?: throw ApiServiceException(
                    response.code().toString(),
                    "Body response is null"
                )
            } else {
                throw handleHttpError(response)
            }
        } catch (e: IOException) {
            throw handleIOException(e)
        }
    }

    /**
     * Uses the same error mapping as executeCall, but on success it ignores the body, including a
     * missing one.
     */
    protected fun <T> executeEmptyCall(call: Call<T>) {
        try {
            val response = call.execute()
            if (!response.isSuccessful) {
                throw handleHttpError(response)
            }
        } catch (e: IOException) {
            throw handleIOException(e)
        }
    }

    /**
     * A timeout maps to ConnectionTimeoutException and an unresolved host keeps its message. Every
     * other IOException becomes NoConnectionException.
     */
    private fun handleIOException(e: IOException): ConnectivityException = when (e) {
        is SocketTimeoutException -> ConnectionTimeoutException()
        is UnknownHostException -> HostUnableException(e.message ?: "")
        else -> NoConnectionException()
    }

    /**
     * Both 401 and 403 become UnauthorizedException with the reason phrase. Any other code, e.g.
     * 500, becomes HttpException(500, reason).
     */
    private fun <T> handleHttpError(response: Response<T>): RuntimeException {
        return when (response.code()) {
            401 -> UnauthorizedException(response.message())
            403 -> UnauthorizedException(response.message())
            else -> HttpException(response.code(), response.message())
        }
    }
}
