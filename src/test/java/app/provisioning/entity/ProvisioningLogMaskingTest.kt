/*
 * Decodes two provisioning answers and checks their log text. The decoded values stay whole, while
 * the challenge and both certificate thumbprints show only as an asterisk and their last three
 * characters. For the info entity, describe() gives the same text as toLogString().
 */
package app.provisioning.entity

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The secrets of the setup's cloud answers stay out of the log text: only their last three characters show. */
class ProvisioningLogMaskingTest {

    /**
     * ignoreUnknownKeys lets decoding skip any JSON field the entity does not declare.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun theChallengeIsMaskedWhenTheInfoIsLogged() {
        val info = json.decodeFromString(
            ProvisioningInfoEntitySerializer,
            """{"applianceId":"a-1","challenge":"c0ffee1234","provider":"ocp"}""",
        )

        assertEquals("c0ffee1234", info.challenge)
        // "c0ffee1234" becomes "*234": a single asterisk, however many characters are hidden.
        assertEquals("ProvisioningInfoEntity(applianceId=a-1, challenge=*234, provider=ocp)", info.toLogString())
        assertEquals(info.toLogString(), info.describe())
    }

    @Test
    fun bothThumbprintsAreMaskedAndTheRestShows() {
        val entity = json.decodeFromString(
            ValidatePncIdEntity.serializer(),
            """{"pncId":"911","sha1Thumbprint":"AAAA1111","sha256Thumbprint":"BBBB2222","ssid":"NIU-911"}""",
        )

        val text = entity.toRedactedString()

        assertTrue(text.contains("sha1Thumbprint=*111"))
        assertTrue(text.contains("sha256Thumbprint=*222"))
        assertTrue(text.contains("pncId=911"))
        assertFalse(text.contains("AAAA"))
        assertFalse(text.contains("BBBB"))
    }
}
