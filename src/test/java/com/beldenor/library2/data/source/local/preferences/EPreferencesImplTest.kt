/*
 * Checks that tokens and credentials are written encrypted to shared preferences and decrypted
 * again on reading. A restart is modelled by building a second LibraryWiring on the same
 * Application, which reads the same stored values.
 */
package com.beldenor.library2.data.source.local.preferences

import android.app.Application
import com.beldenor.library2.LibraryWiring
import com.beldenor.library2.data.source.credentials.UserToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EPreferencesImplTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun tokensAreStoredEncryptedAndReadBackAfterARestart() {
        val library = LibraryWiring(app)
        library.preferences.accessToken = "access-123"
        library.preferences.idToken = "id-456"
        library.preferences.refreshToken = "refresh-789"

        // The value is read directly under ACCESS_TOKEN. It must be non-empty and must not contain
        // the plain token.
        val stored = library.sharedPreferences.getString("ACCESS_TOKEN", null)!!
        assertTrue(stored.isNotEmpty())
        assertFalse(stored.contains("access-123"))

        val restarted = LibraryWiring(app)
        assertEquals("access-123", restarted.preferences.accessToken)
        assertEquals("id-456", restarted.preferences.idToken)
        assertEquals("refresh-789", restarted.preferences.refreshToken)
    }

    @Test
    fun credentialsAreKeptEncryptedAndRemoved() {
        val library = LibraryWiring(app)
        library.secCredentials.saveCredentials(UserToken("ana", "t1", "m9"))

        // Preferences hold the saved credentials only in encrypted form. Reading through
        // credentials decrypts each field and adds the application id 1000 from LibraryWiring.
        assertFalse(library.preferences.credentials.contains("ana"))
        assertEquals("ana", library.credentials.user)
        assertEquals("t1", library.credentials.token)
        assertEquals("m9", library.credentials.mac)
        assertEquals("1000", library.credentials.applicationId)

        library.secCredentials.removeCredentials()
        // After removal, reading any field throws with this message instead of giving back an
        // empty value.
        assertEquals("No credentials available",
            runCatching { library.credentials.user }.exceptionOrNull()?.message)
    }

    @Test
    fun aValueThatIsNotCipherTextReadsAsEmpty() {
        val library = LibraryWiring(app)
        // The value is written with commit so that it is stored before the read. Since it cannot
        // be decrypted, the getter returns an empty string rather than throwing.
        library.sharedPreferences.edit().putString("ACCESS_TOKEN", "bm90IGNpcGhlcg==").commit()
        assertEquals("", library.preferences.accessToken)
    }
}
