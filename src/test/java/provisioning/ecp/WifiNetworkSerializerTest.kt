package provisioning.ecp

import app.home.product.SignalQuality
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The networks of an appliance's Wi-Fi scan, read and written as the setup's Wi-Fi service does. */
class WifiNetworkSerializerTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun theNameAndStrengthAreDerivedUnlessTheApplianceSendsThem() {
        val list = json.decodeFromString(
            ECPWiFiNetworksList.serializer(),
            """{"networkList":[
                {"ssid":"486f6d65","rssi":"-60","sType":"WPA2"},
                {"ssid":"486f6d65","rssi":"-90","decodedSSID":null,"wifiStrength":"Excellent"}]}""",
        )
        assertEquals(WifiNetwork("486f6d65", "-60", "WPA2", "Home", SignalQuality.Good), list.networkList[0])
        // A name sent as null stays null; a strength sent wins over the one of the rssi.
        assertEquals(WifiNetwork("486f6d65", "-90", null, null, SignalQuality.Excellent), list.networkList[1])
    }

    @Test
    fun onlyWhatCannotBeDerivedIsWritten() {
        assertEquals(
            """{"ssid":"486f6d65","rssi":"-60"}""",
            json.encodeToString(WifiNetworkSerializer, WifiNetwork(ssid = "486f6d65", rssi = "-60")),
        )
        assertEquals(
            """{"ssid":"486f6d65","rssi":"-60","decodedSSID":"Cafe","wifiStrength":"Weak"}""",
            json.encodeToString(WifiNetworkSerializer, WifiNetwork("486f6d65", "-60", null, "Cafe", SignalQuality.Weak)),
        )
    }
}
