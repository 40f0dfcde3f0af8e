/*
 * Decodes OCP Wi-Fi scan responses through OcpWifiScanResponseSerializer into a list of
 * WifiNetwork entries plus an optional supported block, and encodes them back. Result is required.
 * An absent list decodes as empty, and an empty list is left out when encoding. Each entry's hex
 * ssid becomes its encodedSsid, and its rssi becomes a SignalQuality.
 */
package app.error2

import app.home.product.SignalQuality
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The networks an appliance found in an OCP Wi-Fi scan: names in hex, strengths from the rssi. */
class OcpWifiScanResponseSerializerTest {

    @Test
    fun theScannedNetworksAreReadWithTheirNamesAndStrengths() {
        val response = Json.decodeFromString(
            OcpWifiScanResponseSerializer,
            """{"result":"ok","list":[{"ssid":"486f6d65","rssi":-60,"auth":"wpa2"},{"ssid":"zz","rssi":-95}],
               "supported":{"band":["2.4"]}}""",
        )
        assertEquals(2, response.list.size)
        assertEquals("Home", response.list[0].encodedSsid)
        assertEquals(SignalQuality.Good, response.list[0].strength)
        // An rssi of -60 gives Good and -95 gives None. The second entry has no auth key and still
        // decodes, so auth is optional.
        assertEquals(SignalQuality.None, response.list[1].strength)
        assertEquals(listOf("2.4"), response.supported?.band)
    }

    @Test
    fun anEmptyScanIsWrittenWithoutItsListAndAMissingResultIsReported() {
        val response = Json.decodeFromString(OcpWifiScanResponseSerializer, """{"result":"ok"}""")
        assertEquals(emptyList<WifiNetwork>(), response.list)
        assertEquals("""{"result":"ok"}""", Json.encodeToString(OcpWifiScanResponseSerializer, response))
        val e = runCatching { Json.decodeFromString(OcpWifiScanResponseSerializer, """{"list":[]}""") }.exceptionOrNull()
        assertTrue(e.toString(), e is MissingFieldException)
    }
}
