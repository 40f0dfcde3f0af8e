/*
 * Decodes raw appliance-list JSON while the error-reports Koin rule is active, and checks which
 * class each element gets and which elements are dropped.
 */
package app.appliance11

import app.appliance15.OcpApplianceEntity
import hood.entity.HoodEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.Rule
import testsupport.ErrorReportsKoin

/** How the cloud's appliance list is read: each element by its type's entity, else as an OCP appliance. */
class ApplianceListEntitiesTest {

    @get:Rule
    val koin = ErrorReportsKoin()

    @Test
    fun eachElementIsReadByItsTypesEntityAndAnUnknownTypeAsAnOcpAppliance() {
        val entities = ApplianceListEntities.decode(
            """[{"applianceId":"hd-1","pnc":"942","applianceData":{"name":"Cooker hood","type":"HD"},"connectionState":"Connected","properties":{"reported":{}}},
                {"applianceId":"x-1","pnc":"900","applianceData":{"name":"Other","type":"NEW"},"connectionState":"Connected","properties":{"reported":{}}},
                {"pnc":"901","applianceData":{"name":"No id","type":"NEW"}}]"""
        )
        // The third element has no applianceId and is left out, so the result holds two entities.
        assertEquals(listOf("hd-1", "x-1"), entities.map { it.applianceId })
        assertTrue(entities[0] is HoodEntity)
        assertTrue(entities[1] is OcpApplianceEntity)
        assertEquals("Other", entities[1].applianceData?.name)
    }

    @Test
    fun aListThatIsNoArrayReadsAsEmpty() {
        // An object at the root decodes to an empty list, even when it wraps an array.
        assertEquals(0, ApplianceListEntities.decode("""{"appliances":[]}""").size)
    }
}
