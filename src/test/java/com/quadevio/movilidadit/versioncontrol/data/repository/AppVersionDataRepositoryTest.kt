/*
 * Checks needUpdate's version comparison, with the installed version as the first argument and the
 * remote version as the second.
 */
package com.quadevio.movilidadit.versioncontrol.data.repository

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AppVersionDataRepositoryTest {

    private val repository = AppVersionDataRepository()

    @Test
    fun anUpdateIsNeededOnlyForANewerRemoteVersion() {
        assertTrue(repository.needUpdate("2.1.34", "2.1.35"))
        // 2.1.34 against 2.10.0 shows that parts compare as numbers, not as text. The pair 2.1 and
        // 2.1.1 shows that a shorter version counts as older.
        assertTrue(repository.needUpdate("2.1.34", "2.10.0"))
        assertTrue(repository.needUpdate("2.1", "2.1.1"))
        assertFalse(repository.needUpdate("2.1.34", "2.1.34"))
        assertFalse(repository.needUpdate("2.2.0", "2.1.99"))
        assertFalse(repository.needUpdate("2.1.1", "2.1"))
    }
}
