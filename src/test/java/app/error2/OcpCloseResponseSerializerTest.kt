/*
 * Uses OcpCloseResponseSerializer to read and write a close answer. The JSON keys result and error
 * land in the code and message properties, and writing uses the same keys in the same order. error
 * is optional and reads as null when absent, while result is required.
 */
package app.error2

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The appliance's answer to closing an OCP session (or its error answer): a result and an error text. */
class OcpCloseResponseSerializerTest {

    @Test
    fun theErrorTextIsReadAndWrittenBack() {
        val response = Json.decodeFromString(OcpCloseResponseSerializer, """{"result":"error","error":"busy"}""")
        assertEquals("error", response.code)
        assertEquals("busy", response.message)
        assertEquals("""{"result":"error","error":"busy"}""", Json.encodeToString(OcpCloseResponseSerializer, response))
    }

    @Test
    fun anAbsentErrorStaysNullAndAMissingResultIsReported() {
        assertNull(Json.decodeFromString(OcpCloseResponseSerializer, """{"result":"ok"}""").message)
        val e = runCatching { Json.decodeFromString(OcpCloseResponseSerializer, """{"error":"busy"}""") }.exceptionOrNull()
        // The exception's text is the assertion message, so a failure shows whatever was thrown
        // instead.
        assertTrue(e.toString(), e is MissingFieldException && e.missingFields == listOf("result"))
    }
}
