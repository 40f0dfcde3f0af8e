package security.conscrypt

import org.conscrypt.Conscrypt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Whether the bundled Conscrypt security provider may be used. */
class ConscryptVersionsTest {

    @Test
    fun theBundledVersionIsSupportedAndUsedWhenItsNativePartLoads() {
        // The app ships Conscrypt 2.x later than 2.1.
        assertTrue(ConscryptVersions.isSupportedVersion())
        assertEquals(Conscrypt.isAvailable(), ConscryptVersions.isEnabled())
    }
}
