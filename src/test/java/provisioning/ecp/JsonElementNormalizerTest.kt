/*
 * Uses JsonElementNormalizer as a String deserializer: primitives come back as their JSON text
 * without quotes, and an object fails with IllegalArgumentException.
 */
package provisioning.ecp

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class JsonElementNormalizerTest {

    @Test
    fun nonStringPrimitivesAreReadAsTheirText() {
        assertEquals("abc", Json.decodeFromString(JsonElementNormalizer, "\"abc\""))
        // A number becomes its digits, 42 giving "42".
        assertEquals("42", Json.decodeFromString(JsonElementNormalizer, "42"))
        assertEquals("true", Json.decodeFromString(JsonElementNormalizer, "true"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun anObjectIsRejected() {
        Json.decodeFromString(JsonElementNormalizer, "{\"a\":1}")
    }
}
