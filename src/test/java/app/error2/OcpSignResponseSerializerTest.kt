/*
 * Decodes OCP sign responses with OcpSignResponseSerializer, which maps the JSON keys result,
 * error and signed onto code, message and details. Only result is required: absent error and
 * signed decode as null, while a missing result throws MissingFieldException naming it.
 */
package app.error2

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The appliance's answer to a sign request over OCP: its result, an error text and the signed challenge. */
class OcpSignResponseSerializerTest {

    @Test
    fun theSignedChallengeAndTheErrorAreRead() {
        val response = Json.decodeFromString(OcpSignResponseSerializer, """{"result":"ok","error":"none","signed":"c2lnbmVk"}""")
        assertEquals("ok", response.code)
        assertEquals("none", response.message)
        assertEquals("c2lnbmVk", response.details)
        // Encoding the decoded value must give back the exact input text, so the key names and
        // their order have to match in both directions.
        assertEquals("""{"result":"ok","error":"none","signed":"c2lnbmVk"}""", Json.encodeToString(OcpSignResponseSerializer, response))
    }

    @Test
    fun absentOptionalsStayNullAndAMissingResultIsReported() {
        val response = Json.decodeFromString(OcpSignResponseSerializer, """{"result":"fail"}""")
        assertNull(response.message)
        assertNull(response.details)
        val e = runCatching { Json.decodeFromString(OcpSignResponseSerializer, """{"signed":"x"}""") }.exceptionOrNull()
        assertTrue(e.toString(), e is MissingFieldException && e.missingFields == listOf("result"))
    }
}
