/*
 * Decodes a cloud error body with unknown keys such as traceId ignored. Only message is required:
 * code falls back to 0, error to an empty string and detailedErrorMessage to null. A body without
 * message fails even when code and error are present.
 */
package app.api

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ErrorResponseSerializerTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun decodesTheCloudErrorBody() {
        val body = """{"message":"Appliance is offline","detailedErrorCode":4041,"traceId":"abc"}"""

        val error = json.decodeFromString(ErrorResponse.serializer(), body)

        assertEquals("Appliance is offline", error.message)
        assertEquals(0, error.code)
        assertEquals(4041, error.detailedErrorCode)
        assertNull(error.detailedErrorMessage)
        assertEquals("", error.error)
    }

    @Test(expected = MissingFieldException::class)
    fun refusesABodyWithoutMessage() {
        json.decodeFromString(ErrorResponse.serializer(), """{"code":500,"error":"internal"}""")
    }
}
