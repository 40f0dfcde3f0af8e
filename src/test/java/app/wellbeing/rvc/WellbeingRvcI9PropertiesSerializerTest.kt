/*
 * Decodes I9 robot vacuum properties: the report under "reported", its capability objects, its
 * error messages and the markers for keys that were not sent. A report without calneTec has to
 * survive encoding and decoding unchanged. Properties that lack the reported key are refused.
 */
package app.wellbeing.rvc

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import rvc.WellbeingRvcI9Capability

/** The robot vacuum (I9) report as the appliance list delivers it under "properties". */
class WellbeingRvcI9PropertiesSerializerTest {

    /**
     * Lets the unknownKey entry in the first report be skipped.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun decodesTheReportWithItsCapabilitiesAndErrorMessages() {
        val properties = json.decodeFromString(
            WellbeingRvcI9Properties.serializer(),
            """{"reported":{"calneTec":{"capabilityHash":"h-9"},"availableLanguages":["en","de"],
               "capabilities":{"PowerLevels":{},"InteractiveMap":{}},"batteryStatus":5,"robotStatus":2,
               "mute":true,"dustbinStatus":null,"unknownKey":1,
               "messageList":{"messages":[{"UserErrorID":3,"InternalErrorID":10}]}}}""",
        )
        val reported = properties.reported!!

        // The appliance info object contributes only its capability hash.
        assertEquals("h-9", reported.calneTec)
        assertEquals(listOf("en", "de"), reported.availableLanguages)
        // Each capability that is present, even as an empty object, decodes to the
        // WellbeingRvcI9Capability object, while an absent one such as PowerZones stays null.
        assertEquals(WellbeingRvcI9Capability, reported.capabilities!!.powerLevels)
        assertEquals(WellbeingRvcI9Capability, reported.capabilities!!.interactiveMap)
        assertNull(reported.capabilities!!.powerZones)
        assertEquals(5, reported.batteryStatus)
        assertEquals(true, reported.mute)
        // UserErrorID and InternalErrorID fill the two constructor arguments, in that order.
        assertEquals(WellbeingRvcI9ErrorMessage(3, 10), reported.messageList!!.messages!!.single())
        // An explicit null replaces the "not reported" marker; an absent key keeps it.
        assertNull(reported.dustbinStatus)
        assertEquals(Int.MIN_VALUE, reported.powerMode)
        // firmwareVersion's not-reported marker is this fixed string rather than null.
        assertEquals("bd64f2ef-2efa-4138-ad0a-af14a6cc7565", reported.firmwareVersion)
    }

    @Test
    fun aReportWithoutItsApplianceInfoSurvivesARoundTrip() {
        // There is no calneTec object, so the round trip has to cope with a missing hash. An empty
        // messages list and an explicit false for ecoMode must come back as well.
        val properties = json.decodeFromString(
            WellbeingRvcI9Properties.serializer(),
            """{"reported":{"language":"de","ecoMode":false,"capabilities":{"CustomPlay":{}},
               "messageList":{"messages":[]}}}""",
        )
        val text = json.encodeToString(WellbeingRvcI9Properties.serializer(), properties)
        assertEquals(properties, json.decodeFromString(WellbeingRvcI9Properties.serializer(), text))
        // CustomPlay sent as an empty object gives a non-null customPlay.
        assertNotNull(properties.reported!!.capabilities!!.customPlay)
    }

    @Test(expected = SerializationException::class)
    fun refusesPropertiesWithoutTheReportedKey() {
        // Only desired is sent, so decoding fails even though reported is nullable. The expected
        // type is the general SerializationException.
        json.decodeFromString(WellbeingRvcI9Properties.serializer(), """{"desired":{}}""")
    }
}
