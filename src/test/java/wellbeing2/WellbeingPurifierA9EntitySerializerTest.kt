/*
 * Decodes lists of A9 purifier records with a list serializer built from the entity's generated
 * one. The first test checks the renamed cloud keys, and that fields absent from the JSON keep
 * their marker values or stay null. The second test gives a record whose properties field is not
 * an object. Decoding does not throw: it yields a placeholder entity and exactly one
 * ApplianceParsingError event. That event lands in the list handed to the rule.
 */
package wellbeing2

import app.analytics.AnalyticsEvent
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.Rule
import testsupport.ErrorReportsKoin

/** How an A9 air purifier of the appliance list is read from the cloud's JSON. */
class WellbeingPurifierA9EntitySerializerTest {

    /**
     * Receives the analytics events through the rule; the second test expects exactly one entry
     * here.
     */
    private val reported = mutableListOf<AnalyticsEvent>()

    @get:Rule
    val koin = ErrorReportsKoin(reported)

    private fun parse(text: String): List<WellbeingPurifierA9Entity> =
        Json.decodeFromString(ListSerializer(WellbeingPurifierA9Entity.serializer()), text)

    @Test
    fun readsTheEntityAndTheReportedStateUnderTheCloudsNames() {
        // single() also asserts that the list decodes to exactly one entity.
        val entity = parse(
            """[{"applianceId":"A9-1","pnc":"950011","connectionState":"Connected",
                "properties":{"reported":{"calneTec":{"capabilityHash":"hash-1"},"Workmode":"Auto","Fanspeed":3,"PM2_5":12.5,
                "FilterLife":80,"DoorOpen":false,"SignalStrength":"Good"}}}]"""
        ).single()
        assertEquals("A9-1", entity.applianceId)
        assertEquals("950011", entity.pnc)
        assertEquals("Connected", entity.connectionState)
        val state = entity.properties!!.reported!!
        assertEquals("hash-1", entity.capabilitiesHash)
        assertEquals("Auto", state.workMode)
        assertEquals(3, state.fanSpeed)
        assertEquals(12.5f, state.pm25)
        assertEquals(80, state.filterLifeA9)
        assertEquals(false, state.doorOpenA9)
        assertEquals("Good", state.signalStrength)
        // What was not reported keeps its marker value.
        assertEquals(Float.MIN_VALUE, state.pm10)
        assertEquals(Int.MIN_VALUE, state.filterTypeA9)
        // telemetry has no key in the JSON, so it stays null.
        assertNull(entity.telemetry)
    }

    @Test
    fun aBadFieldGivesAPlaceholderAndReportsTheJson() {
        // properties is a string where an object is expected, so this record cannot be decoded as
        // written.
        val entities = parse("""[{"applianceId":"A9-2","pnc":"950011","properties":"broken"}]""")
        val placeholder = entities.single()
        // The placeholder keeps none of the record's values: pnc is empty and applianceId is null.
        // The event still carries the input's id A9-2 and names the serializer as its source.
        assertEquals("", placeholder.pnc)
        assertNull(placeholder.applianceId)
        assertNull(placeholder.properties)
        val event = reported.single()
        assertEquals("ApplianceParsingError", event.name)
        assertEquals("A9-2", event.attributes!!["applianceId"])
        assertEquals("WellbeingPurifierA9EntitySerializer", event.attributes!!["source"])
    }
}
