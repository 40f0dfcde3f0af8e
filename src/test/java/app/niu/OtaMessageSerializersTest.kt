/*
 * Encodes the OTA request types with their serializers and reads the module's response. Each
 * request carries a command field: get, stop or set, where set adds url. A set request without url
 * is refused. The response's snake_case keys map to camelCase properties and are written back the
 * same way.
 */
package app.niu

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The over-the-air update messages exchanged with the appliance's network module. */
class OtaMessageSerializersTest {

    private val json = Json

    @Test
    fun writesTheUpdateRequestsTheModuleExpects() {
        // OTAGetRequest takes no arguments yet still writes command get, while the stop request
        // gets its command from the constructor.
        assertEquals("""{"command":"get"}""", json.encodeToString(OTAGetRequestSerializer, OTAGetRequest()))
        assertEquals("""{"command":"stop"}""", json.encodeToString(UARStopRequestSerializer, UARStopRequest("stop")))
        val set = OTASetRequest("https://fw.example/1.4.bin")
        assertEquals("""{"command":"set","url":"https://fw.example/1.4.bin"}""", json.encodeToString(OtaSetRequestSerializer, set))
        // Encoding a set request and then decoding it must give an equal value.
        assertEquals(set, json.decodeFromString(OtaSetRequestSerializer, json.encodeToString(OtaSetRequestSerializer, set)))
    }

    @Test(expected = MissingFieldException::class)
    fun refusesASetRequestWithoutItsUrl() {
        json.decodeFromString(OtaSetRequestSerializer, """{"command":"set"}""")
    }

    @Test
    fun readsTheModulesUpdateStateByItsSnakeCaseNames() {
        val response = json.decodeFromString(OTAResponseSerializer, """{"ota_state":"DOWNLOADING","progress":"40","ota_type":"NIU"}""")

        assertEquals("DOWNLOADING", response.otaState)
        assertEquals("40", response.progress)
        assertEquals("NIU", response.otaType)
        // Keys missing from the response, error and result, decode as null and are left out again
        // when writing.
        assertNull(response.error)
        assertNull(response.result)
        assertEquals("""{"ota_state":"DOWNLOADING","progress":"40","ota_type":"NIU"}""", json.encodeToString(OTAResponseSerializer, response))
    }
}
