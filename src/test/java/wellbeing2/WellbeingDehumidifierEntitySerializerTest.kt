/*
 * Checks WellbeingDehumidifierEntitySerializer. Reported fields under the cloud's names, such as
 * Temp and SignalStrength, land in the entity's reported state, and absent numbers keep their
 * MIN_VALUE markers. A field of the wrong shape gives a placeholder entity, and an analytics event
 * records the source. The running-time range comes from the reported $metadata, or else from the
 * legacy metadata timestamps.
 */
package wellbeing2

import app.analytics.AnalyticsEvent
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.Rule
import testsupport.ErrorReportsKoin

/** How a dehumidifier of the appliance list is read from the cloud's JSON. */
class WellbeingDehumidifierEntitySerializerTest {

    /**
     * Collects the analytics events reported on the error path, filled through the rule below.
     */
    private val reported = mutableListOf<AnalyticsEvent>()

    @get:Rule
    val koin = ErrorReportsKoin(reported) {
        // Koin provides a Json that ignores unknown keys, while parse() itself calls the default
        // Json.
        single { Json { ignoreUnknownKeys = true } }
    }

    private fun parse(text: String): WellbeingDehumidifierEntity =
        Json.decodeFromString(WellbeingDehumidifierEntity.serializer(), text)

    @Test
    fun readsTheReportedStateUnderTheCloudsNames() {
        val entity = parse(
            """{"applianceId":"DH-1","pnc":"950130","connectionState":"Connected",
                "properties":{"reported":{"calneTec":{"capabilityHash":"h-7"},"VmNo_NIU":"1.2","SignalStrength":"Good",
                "Temp":21.5,"targetHumidity":45,"mode":"Auto","filterState":"Clean",
                "alerts":[{"code":"BUCKET_FULL","severity":"ALERT"}]}}}"""
        )
        assertEquals("DH-1", entity.applianceId)
        assertEquals("950130", entity.pnc)
        val state = entity.properties!!.reported!!
        // capabilitiesHash is read on the entity, from the capabilityHash inside the reported
        // calneTec object.
        assertEquals("h-7", entity.capabilitiesHash)
        assertEquals("1.2", state.vmNoNIU)
        assertEquals("Good", state.signalStrength)
        assertEquals(21.5f, state.temperature)
        assertEquals(45, state.targetHumidity)
        assertEquals("Auto", state.mode)
        assertEquals("Clean", state.filterState)
        val alert = state.alerts!!.single()
        assertEquals("BUCKET_FULL", alert.code)
        assertEquals("ALERT", alert.severity)
        // acknowledgeStatus is absent from the JSON and takes the NOT_SET constant.
        assertEquals(wellbeing.WellbeingDehumidifierAlertEntity.NOT_SET, alert.acknowledgeStatus)
        // What was not reported keeps its marker value.
        assertEquals(Int.MIN_VALUE, state.sensorHumidity)
        assertEquals(Long.MIN_VALUE, state.startTime)
    }

    @Test
    fun aBadFieldGivesAPlaceholderAndReportsTheJson() {
        // properties is an array where an object belongs. Decoding does not throw but returns an
        // empty pnc, with null applianceId and properties, even though both of those were given.
        val entity = parse("""{"applianceId":"DH-2","pnc":"950130","properties":[1]}""")
        assertEquals("", entity.pnc)
        assertNull(entity.applianceId)
        assertNull(entity.properties)
        val event = reported.single()
        // The event still carries the applianceId from the JSON and names the serializer as its
        // source.
        assertEquals("DH-2", event.attributes!!["applianceId"])
        assertEquals("WellbeingDehumidifierEntitySerializer", event.attributes!!["source"])
    }

    @Test
    fun theRunningTimesComeFromTheReportedStateOrElseFromTheLegacyMetadata() {
        val reportedTimes = parse(
            """{"pnc":"950130","properties":{"reported":{"${'$'}metadata":{"startTime":{"${'$'}lastUpdated":"2024-05-01T08:00:00Z"}}},
                "metadata":{"startTime":{"timestamp":"2024-04-01T08:00:00Z"}}}}"""
        )
        // With both sources present, the reported $metadata time wins: the May date, not the April
        // one.
        assertEquals(kotlinx.datetime.LocalDateTime(2024, 5, 1, 8, 0), reportedTimes.range!!.startTime!!.lastUpdated)

        val legacyTimes = parse(
            """{"pnc":"950130","properties":{"reported":{},
                "metadata":{"startTime":{"timestamp":"2024-04-01T08:00:00Z"},"stopTime":{"timestamp":"2024-04-01T09:30:00Z"}}}}"""
        )
        // With an empty reported state, stopTime comes from the legacy timestamp, 09:30.
        assertEquals(kotlinx.datetime.LocalDateTime(2024, 4, 1, 9, 30), legacyTimes.range!!.stopTime!!.lastUpdated)
        // With neither source present, range is null.
        assertNull(parse("""{"pnc":"950130","properties":{"reported":{}}}""").range)
    }
}
