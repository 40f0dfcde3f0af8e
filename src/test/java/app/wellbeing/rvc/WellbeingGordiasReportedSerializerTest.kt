/*
 * Decodes a Gordias report and checks the values that were sent and the markers kept for keys that
 * were not. It also checks that encoding and then decoding gives back an equal report.
 */
package app.wellbeing.rvc

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WellbeingGordiasReportedSerializerTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun decodesAReportAndKeepsMarkersForAbsentKeys() {
        val report = json.decodeFromString(
            WellbeingGordiasReported.serializer(),
            """{"state":"cleaning","batteryStatus":80,"VmNo_NIU":"1.2.0","inCharger":false,
               "mapListInfo":[{"MapId":3,"MapName":"Home","CurrentMap":true}]}""",
        )

        assertEquals("cleaning", report.state)
        assertEquals(80, report.batteryStatus)
        assertEquals("1.2.0", report.VmNo_NIU)
        assertEquals(false, report.inCharger)
        // mapListInfo entries use capitalised keys, with MapId read into mapId and MapName into
        // name.
        assertEquals(3, report.mapListInfo!!.single().mapId)
        assertEquals("Home", report.mapListInfo!!.single().name)
        // Keys the robot did not send keep the "not reported" markers, apart from null.
        assertEquals(WellbeingGordiasReported.NOT_REPORTED, report.dockType)
        // cleanTime uses Int.MIN_VALUE as its marker.
        assertEquals(Int.MIN_VALUE, report.cleanTime)
        assertNull(report.mopInstalled)
        // The whole report is compared, so each marker has to survive the round trip, whether it
        // is written out or restored as a default when decoding.
        assertEquals(report, json.decodeFromString(WellbeingGordiasReported.serializer(), json.encodeToString(WellbeingGordiasReported.serializer(), report)))
    }
}
