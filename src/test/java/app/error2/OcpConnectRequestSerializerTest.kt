/*
 * Encodes OCPConnectRequest with OcpConnectRequestSerializer and inspects the resulting JSON
 * object. The nullability of the last argument picks the constructor. With a nullable
 * localization, the request gains the connect command, hex network fields and a timestamp. With
 * six plain strings, command first, the request is written as given, with no localization or
 * timestamp, and reads back equal.
 */
package app.error2

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The connect command that hands an OCP appliance the home network: name and password in hex. */
class OcpConnectRequestSerializerTest {

    private fun written(request: OCPConnectRequest): JsonObject =
        Json.parseToJsonElement(Json.encodeToString(OcpConnectRequestSerializer, request)).jsonObject

    @Test
    fun theNetworkIsSentInHexWithTheTimeOfTheRequest() {
        // Whole seconds since the epoch, the same unit the written timestamp is compared in.
        val before = System.currentTimeMillis() / 1000
        // Built as the connection handler builds it: the last argument is nullable.
        val localization: String? = "de_DE"
        val sent = written(OCPConnectRequest("id-1", "Home", "pw", "provider-1", "DE", localization))
        assertEquals(listOf("command", "id", "ssid", "password", "provider", "country", "localizationCode", "timestamp"), sent.keys.toList())
        assertEquals("connect", sent["command"]!!.jsonPrimitive.content)
        // The expected values are the hex of the inputs, and both sides are lower-cased so either
        // digit case passes.
        assertEquals("486f6d65", sent["ssid"]!!.jsonPrimitive.content.lowercase())
        assertEquals("7077", sent["password"]!!.jsonPrimitive.content.lowercase())
        assertTrue(sent["timestamp"]!!.jsonPrimitive.long >= before)
    }

    @Test
    fun anAbsentLocalizationIsLeftOutAndARequestIsReadBack() {
        val request = OCPConnectRequest("connect", "id-1", "486f6d65", "7077", "provider-1", "DE")
        val sent = written(request)
        assertFalse("localizationCode" in sent)
        assertFalse("timestamp" in sent)
        assertEquals(request, Json.decodeFromString(OcpConnectRequestSerializer, sent.toString()))
    }
}
