/*
 * Runs the user repository end to end against a local server: refreshing the profile, storing it
 * through the data source, reading it back, and clearing it on logout. Network calls run through
 * offMain, and stored reads are polled with eventually because the data source writes on its own
 * thread. The repository is built from the same module providers the app uses and shares the
 * cipher, preferences and credentials with LibraryWiring.
 */
package com.beldenor.library2.data.repository.user

import android.app.Application
import com.beldenor.library2.KronosServer
import com.beldenor.library2.LibraryWiring
import com.beldenor.library2.data.source.credentials.UserToken
import com.beldenor.library2.domain.exception.ApiServiceException
import com.beldenor.library2.domain.exception.RepositoryException
import com.beldenor.library2.domain.repository.QuadevioUserRepository
import com.beldenor.library2.offMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuadevioUserDataRepositoryTest {

    private val server = KronosServer()
    private val library = LibraryWiring(RuntimeEnvironment.getApplication(), server)
    private val database = library.module.provideAppDatabase()
    private val secUser = library.module.provideSecUser(database, library.cipher)
    private val repository: QuadevioUserRepository = library.module.provideQuadevioUserRepository(
        library.apiClientGenerator, library.credentials, secUser, library.secCredentials,
        library.module.provideDataSource(secUser), library.preferences)

    @After
    fun stop() = server.close()

    /** The data source works on its own thread: wait until [check] passes. */
    private fun <T> eventually(check: () -> T): T = offMain {
        // Polling is bounded by five seconds of real time. After that the last failure is
        // rethrown, so a write that never happens still fails the test with its real cause.
        val until = System.currentTimeMillis() + 5000
        var result = runCatching(check)
        while (result.isFailure && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            result = runCatching(check)
        }
        result.getOrThrow()
    }

    @Test
    fun aRefreshedProfileIsStoredAndReadBack() {
        // Saved first because the refreshed user is expected to be the lowercase name from these
        // credentials, not the uppercase login in the answer.
        library.secCredentials.saveCredentials(UserToken("ana", "t1", "m9"))
        server.answers += 200 to """{"ErrorCode":"0","ErrorDescription":"","DatosPersonales":{
            "Nombre":"Ana","Apellido":"Ruiz","EMPLOYEE_PHOTO":"cGhvdG8=","DatosEmpleado":{
            "EMPLOYEE_LOGIN":"ANA","EMPLOYEE_NUMBER":"42","EMAIL":"ana@company.example",
            "OFFICE_ID":"MAD1","Telefonos":[{"TELEPHONE1_NUMBER":"910000000","EXTENSION_NUMBER":"12"}]}}}"""

        val refreshed = offMain { repository.refreshProfile()!! }
        assertEquals("ana", refreshed.user)
        // The single recorded request must ask for the photo with OpcionFoto set to 1; the
        // answer's photo is then expected in the stored profile.
        assertTrue(server.requests.single().third.contains("\"OpcionFoto\":\"1\""))

        val stored = eventually { repository.getUser()!! }
        assertEquals("ana", stored.user)
        assertEquals("Ana", stored.name)
        assertEquals("Ruiz", stored.lastname1)
        assertEquals("42", stored.number)
        assertEquals("MAD1", stored.predefinedLocationID)
        assertEquals("12", stored.phoneExtension)
        assertEquals("cGhvdG8=", stored.photoBase64)
        // Read straight from the DAO, the row must not hold the plain user name. The value is
        // therefore stored transformed, and only getUser gives it back readable.
        assertNotEquals("ana", offMain { database.profileDao().loadUser()!!.user })

        offMain { repository.logout() }
        // Clearing happens on the data source's thread, so the failure of getUser is polled for.
        // The credential check below runs only after that poll succeeds.
        eventually { assertTrue(runCatching { repository.getUser() }.exceptionOrNull() is RepositoryException) }
        assertFalse(runCatching { library.credentials.user }.isSuccess)
    }

    @Test
    fun aServiceErrorKeepsNoProfile() {
        library.secCredentials.saveCredentials(UserToken("ana", "t1", "m9"))
        server.answers += 200 to """{"ErrorCode":"3","ErrorDescription":"Unknown employee","DatosPersonales":{"DatosEmpleado":{}}}"""

        // offMain rethrows the cause of the executor's failure, so the ApiServiceException arrives
        // unwrapped.
        val error = runCatching { offMain { repository.refreshProfile() } }.exceptionOrNull()
        assertEquals("3", (error as ApiServiceException).errorCode)
        assertTrue(runCatching { offMain { repository.getUser() } }.exceptionOrNull() is RepositoryException)
    }

    @Test
    fun aSessionNeedsOneOfTheTokens() {
        // With no tokens stored the check is false; a refresh token alone is then enough for it to
        // pass.
        assertFalse(repository.checkLogin())
        library.preferences.refreshToken = "refresh-789"
        assertTrue(repository.checkLogin())
    }
}
