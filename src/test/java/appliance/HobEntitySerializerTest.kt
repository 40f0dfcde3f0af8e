/*
 * Decodes hobs with HobEntitySerializer under the default Json. A full hob takes its capabilities
 * hash and OTA state from its reported properties. A hob with only an id gets empty strings for
 * pnc and the OTA status, and null for the nullable parts.
 */
package appliance

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A hob read field by field from the cloud's appliance list: its ids, states and reported properties. */
class HobEntitySerializerTest {

    @Test
    fun readsAHobWithItsReportedProperties() {
        val hob = Json.decodeFromString(
            HobEntitySerializer,
            """{"applianceId":"hob-1","pnc":"949597","connectionState":"Connected","status":"enabled",""" +
                """"properties":{"reported":{"capabilitiesHash":"c0ffee","networkInterface":{"otaState":"idle"},""" +
                """"childLock":true}}}""",
        )
        assertEquals("hob-1", hob.applianceId)
        assertEquals("949597", hob.pnc)
        assertEquals("Connected", hob.connectionState)
        assertEquals("enabled", hob.status)
        // applianceData is not in the JSON, so it stays null.
        assertNull(hob.applianceData)
        // capabilitiesHash comes from properties.reported, and otaEntity.status from its
        // networkInterface.otaState.
        assertEquals("c0ffee", hob.capabilitiesHash)
        assertEquals("idle", hob.otaEntity.status)
        assertEquals(true, hob.properties?.reported?.childLock)
    }

    @Test
    fun aMissingPncOrPropertiesBlockGivesEmptyValues() {
        val hob = Json.decodeFromString(HobEntitySerializer, """{"applianceId":"hob-2"}""")
        assertEquals("", hob.pnc)
        assertNull(hob.properties)
        assertNull(hob.capabilitiesHash)
        assertEquals("", hob.otaEntity.status)
    }
}
