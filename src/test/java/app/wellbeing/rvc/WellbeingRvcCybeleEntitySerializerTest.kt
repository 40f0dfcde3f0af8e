/*
 * Decodes lists of Cybele robot vacuums with the entity's own serializer, under a Koin rule whose
 * error reporting collects analytics events in a list. One test reads a full entity and expects no
 * event. It covers the capability hash lifted out of calneTec and fields whose wire names differ
 * from their property names. The other test sends a wrongly typed field and expects a placeholder
 * entity together with exactly one ApplianceParsingError event naming the appliance and the
 * serializer.
 */
package app.wellbeing.rvc

import app.analytics.AnalyticsEvent
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.Rule
import testsupport.ErrorReportsKoin

/** How a Cybele robot vacuum of the appliance list is read from the cloud's JSON. */
class WellbeingRvcCybeleEntitySerializerTest {

    /**
     * Filled by the ErrorReportsKoin rule. JUnit creates a new test instance for each test, so
     * each test starts with an empty list.
     */
    private val reported = mutableListOf<AnalyticsEvent>()

    @get:Rule
    val koin = ErrorReportsKoin(reported)

    /**
     * Uses the default Json with no ignoreUnknownKeys, so the first test passing with the
     * "unknown" key present shows that the entity serializer skips that key itself.
     */
    private fun parse(text: String): List<WellbeingRvcCybeleEntity> =
        Json.decodeFromString(ListSerializer(WellbeingRvcCybeleEntity.serializer()), text)

    @Test
    fun readsTheEntityAndTheReportUnderTheWireNames() {
        val entity = parse(
            """[{"applianceId":"RVC-1","pnc":"900277","connectionState":"Connected","unknown":1,
                "properties":{"reported":{"calneTec":{"capabilityHash":"hash-7"},"soundPackFile":"en",
                "batteryStatus":6,"VmNo_NIU":"1.0","chargingStatus":"charging","state":"idle",
                "mapListInfo":[{"MapId":2,"MapName":"Flat","CurrentMap":true}],"inCharger":true,
                "mopWashFreqType":2,"mopWashFreqTime":15,"dirtRecognition":false}}}]"""
        ).single()
        assertEquals("RVC-1", entity.applianceId)
        assertEquals("900277", entity.pnc)
        assertEquals("Connected", entity.connectionState)
        // The entity's capabilitiesHash comes from properties.reported.calneTec.capabilityHash.
        assertEquals("hash-7", entity.capabilitiesHash)
        val state = entity.properties!!.reported!!
        // soundPackFile is read into robotLanguage, and chargingStatus into charging.
        assertEquals("en", state.robotLanguage)
        assertEquals(6, state.batteryStatus)
        assertEquals("1.0", state.vmNoNIU)
        assertEquals("charging", state.charging)
        assertEquals("idle", state.state)
        assertEquals("Flat", state.mapListInfo!!.single().name)
        assertEquals(true, state.inCharger)
        // Elements 31 and 32 sit on either side of the two "seen" masks.
        assertEquals(2, state.mopWashFreqType)
        assertEquals(15, state.mopWashFreqTime)
        assertEquals(false, state.dirtRecognition)
        // What the robot did not send keeps its "not reported" marker.
        assertEquals(WellbeingCybeleReported().vmNoMCU, state.vmNoMCU)
        assertEquals(Int.MIN_VALUE, state.mopDryTime)
        assertNull(state.carpetBoost)
        // The collected events serve as the failure message, so any unexpected report is shown.
        assertEquals(reported.toString(), 0, reported.size)
    }

    @Test
    fun aBadFieldGivesAPlaceholderAndReportsTheApplianceAndJson() {
        // batteryStatus is a string where a number is expected.
        val entities = parse("""[{"applianceId":"RVC-2","pnc":"900277","properties":{"reported":{"batteryStatus":"full"}}}]""")
        val placeholder = entities.single()
        // The placeholder keeps none of the decoded values (an empty pnc, and null applianceId and
        // properties), yet the event below still names RVC-2.
        assertEquals("", placeholder.pnc)
        assertNull(placeholder.applianceId)
        assertNull(placeholder.properties)
        val event = reported.single()
        assertEquals("ApplianceParsingError", event.name)
        assertEquals("RVC-2", event.attributes!!["applianceId"])
        assertEquals("WellbeingRvcCybeleEntitySerializer", event.attributes!!["source"])
    }
}
