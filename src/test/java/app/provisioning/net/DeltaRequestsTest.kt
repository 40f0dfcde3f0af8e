package app.provisioning.net

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The bodies the setup sends to the appliance's Delta module, as the module reads them. */
class DeltaRequestsTest {

    @Test
    fun theCloseCommandIsSentEvenThoughItIsTheDefault() {
        assertEquals("""{"command":"close"}""", Json.encodeToString(DeltaCloseRequest.serializer(), DeltaCloseRequest()))
        assertEquals("""{"command":"scan"}""", Json.encodeToString(DeltaWifiScanRequest.serializer(), DeltaWifiScanRequest()))
        assertEquals("""{"certificate":"GET"}""", Json.encodeToString(CertificateRequest.serializer(), CertificateRequest()))
    }

    @Test
    fun wifiAndBluetoothConnectNameTheCloudDifferently() {
        // Over Wi-Fi the cloud goes as an unsigned number; the top of its range must not turn negative.
        assertEquals(
            """{"ssid":"Home","password":"pw","cloudId":4294967295,"onboardingFlag":1}""",
            Json.encodeToString(DeltaConnectRequestWifi.serializer(), DeltaConnectRequestWifi("Home", "pw", UInt.MAX_VALUE, 1u)),
        )
        assertEquals(
            """{"ssid":"Home","password":"pw","cloud":"EU"}""",
            Json.encodeToString(DeltaConnectRequestBLE.serializer(), DeltaConnectRequestBLE("Home", "pw", "EU")),
        )
        assertEquals(
            """{"password":"pw","cloudId":3000000000}""",
            Json.encodeToString(SetCloudPasswordRequest.serializer(), SetCloudPasswordRequest("pw", 3_000_000_000u)),
        )
    }
}
