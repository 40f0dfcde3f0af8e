/*
 * Decodes a reported properties object and checks where each value lands. The calneTec
 * capabilityHash and connectivityState go to capabilitiesHash and connectionState, and the string
 * "12" for timeToEnd is read as the number 12. A key absent from the JSON, lightIntensity, stays
 * null.
 */
package hood.entity

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A hood's reported properties, read under the appliance's own keys ("calneTec", "connectivityState"). */
class PropertiesListSerializerTest {

    @Test
    fun readsReportedPropertiesUnderTheirWireKeys() {
        val properties = Json.decodeFromString(
            ReportedProperties.serializer(),
            """{"reported":{"calneTec":{"capabilityHash":"abc"},"connectivityState":"connected",""" +
                """"alerts":[{"code":"E1","severity":"ERROR"}],"timeToEnd":"12","drawerStatus":true}}""",
        )
        val reported = properties.reported!!
        assertEquals("abc", reported.capabilitiesHash)
        assertEquals("connected", reported.connectionState)
        assertEquals("E1", reported.alerts!!.single().code)
        assertEquals(12, reported.timeToEnd)
        assertEquals(true, reported.drawerStatus)
        assertNull(reported.lightIntensity)
    }
}
