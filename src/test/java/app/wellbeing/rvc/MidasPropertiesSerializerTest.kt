package app.wellbeing.rvc

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The Midas robot's report under "properties": decoded with markers for what it did not send. */
class MidasPropertiesSerializerTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun decodesTheReportUnderItsWireNames() {
        val reported = json.decodeFromString(
            WellbeingMidasProperties.serializer(),
            """{"reported":{"calneTec":{"capabilityHash":"m-1"},"batteryStatus":42,"chargingStatus":"charging",
               "VmNo_NIU":"2.0","VmNo_MCU":"3.1","mopInstalled":true,"cleanTime":null,"other":7}}""",
        ).reported!!

        assertEquals("m-1", reported.capabilitiesHash)
        assertEquals(42, reported.batteryStatus)
        assertEquals("charging", reported.charging)
        assertEquals("2.0", reported.vmNoNIU)
        assertEquals("3.1", reported.vmNoMCU)
        assertEquals(true, reported.mopInstalled)
        // An explicit null is kept; keys the robot did not send keep the "not reported" markers.
        assertNull(reported.cleanTime)
        assertEquals(Int.MIN_VALUE, reported.cleanSize)
        assertEquals("bd64f2ef-2efa-4138-ad0a-af14a6cc7565", reported.state)
        // The whole report may be missing.
        assertNull(json.decodeFromString(WellbeingMidasProperties.serializer(), "{}").reported)
    }

    @Test
    fun writesOnlyWhatWasReported() {
        val report = WellbeingMidasReported(batteryStatus = 42, state = null, cleanSize = null)
        assertEquals(
            """{"batteryStatus":42,"state":null,"cleanSize":null}""",
            json.encodeToString(WellbeingMidasReported.serializer(), report),
        )
        assertEquals(report, json.decodeFromString(WellbeingMidasReported.serializer(), json.encodeToString(WellbeingMidasReported.serializer(), report)))
    }
}
