/*
 * Checks ECPGetInfoRequestSerializer: echoCommand has a default and is written only when
 * encodeDefaults is on, while command is required.
 */
package provisioning.ecp

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ECPGetInfoRequestSerializerTest {

    @Test
    fun theEchoCommandIsWrittenOnlyWhenDefaultsAreForced() {
        assertEquals("""{"command":"info"}""", Json.encodeToString(ECPGetInfoRequestSerializer, ECPGetInfoRequest("info")))
        // With encodeDefaults, echoCommand appears carrying the same value as command.
        assertEquals(
            """{"command":"info","echoCommand":"info"}""",
            Json { encodeDefaults = true }.encodeToString(ECPGetInfoRequestSerializer, ECPGetInfoRequest("info")),
        )
    }

    @Test
    fun theCommandIsReadAndRequired() {
        val request = Json.decodeFromString(ECPGetInfoRequestSerializer, """{"command":"scan","echoCommand":"scan"}""")
        assertEquals("scan", request.command)
        assertEquals("scan", request.echoCommand)
        // If decoding succeeds the test fails with AssertionError; only MissingFieldException is
        // caught.
        try {
            Json.decodeFromString(ECPGetInfoRequestSerializer, """{"echoCommand":"scan"}""")
            throw AssertionError("missing command accepted")
        } catch (expected: MissingFieldException) {
        }
    }
}
