/*
 * Checks how the repository turns answers from a local server into results or exceptions, using
 * device registration as the call. Each test queues answers on the server, calls registerDevice,
 * and checks the recorded request or the type and fields of the thrown exception. LibraryWiring
 * routes every call to this server, so no real network is used.
 */
package com.beldenor.library2.data.repository

import android.app.Application
import com.beldenor.library2.KronosServer
import com.beldenor.library2.LibraryWiring
import com.beldenor.library2.domain.exception.ApiServiceException
import com.beldenor.library2.domain.exception.HttpException
import com.beldenor.library2.domain.exception.NoConnectionException
import com.beldenor.library2.domain.exception.UnauthorizedException
import com.beldenor.library2.domain.repository.EAppRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * BaseRepository's mapping of answers, through the library's device registration as the app
 * calls it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseRepositoryTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server on a free port
     * with an empty answer queue.
     */
    private val server = KronosServer()
    private val library = LibraryWiring(RuntimeEnvironment.getApplication(), server)
    private val repository: EAppRepository =
        library.module.provideAppRepository(library.apiClientGenerator, library.credentials)

    @After
    fun stop() = server.close()

    /**
     * Queues exactly one answer and returns what registerDevice throws. If the call succeeds
     * instead, the !! makes the helper itself fail.
     */
    private fun failureOf(status: Int, body: String? = null): Throwable {
        server.answers += status to body
        return runCatching { repository.registerDevice("device-1") }.exceptionOrNull()!!
    }

    @Test
    fun aSuccessfulAnswerIsReadWithTheStoredTokenSent() {
        // The token is stored before the call so that the test can see the repository read it from
        // preferences into the Bearer header.
        library.preferences.accessToken = "access-123"
        server.answers += 200 to """{"Error":[{"ErrorCode":"0","ErrorMsj":""}]}"""

        assertTrue(repository.registerDevice("device-1"))

        val (path, authorization, body) = server.requests.single()
        assertEquals("/KRONOS/Notifications/ADFS/registerdevice", path)
        assertEquals("Bearer access-123", authorization)
        // The body is passed as the assertion message so that a failure shows what was sent. It
        // must contain the device id and the application id 1000 that LibraryWiring sets.
        assertTrue(body, body.contains("device-1") && body.contains("1000"))
    }

    @Test
    fun anErrorCodeInTheBodyIsAServiceError() {
        val error = failureOf(200, """{"Error":[{"ErrorCode":"7","ErrorMsj":"Unknown device"}]}""")
        assertEquals("7", (error as ApiServiceException).errorCode)
        assertEquals("Unknown device", error.message)
    }

    @Test
    fun anAnswerWithNoBodyIsAServiceErrorWithItsStatus() {
        // With no body, the HTTP status itself becomes the error code, as the string 204.
        assertEquals("204", (failureOf(204) as ApiServiceException).errorCode)
    }

    @Test
    fun unauthorizedAndForbiddenAreUnauthorized() {
        assertTrue(failureOf(401) is UnauthorizedException)
        assertTrue(failureOf(403) is UnauthorizedException)
    }

    @Test
    fun otherStatusesAreHttpErrorsCarryingTheReasonPhrase() {
        // The message comes from the reason phrase of the status, because these answers have no
        // body.
        assertEquals("Not Found", (failureOf(404) as HttpException).message)
        assertEquals("Internal Server Error", (failureOf(500) as HttpException).message)
    }

    @Test
    fun noServerIsNoConnection() {
        // Closing the server first makes the connection fail, and that failure maps to
        // NoConnectionException.
        server.close()
        assertTrue(runCatching { repository.registerDevice("device-1") }.exceptionOrNull() is NoConnectionException)
    }
}
