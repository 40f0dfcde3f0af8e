package hob

import app.appliance.hob.HobZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A hob zone's power level: taken from 0 to the zone's highest level, refused outside it and on a
 * zone the hob does not report; the command names the zone's level in the hob's reported state.
 */
class HobZoneLevelsTest {

    @Test
    fun aLevelIsTakenOnlyWithinTheZonesLevels() {
        val zone = HobZone(zoneLevel = 3, maxLevel = 14)
        assertTrue(HobZoneLevels.accepts(zone, 0))
        assertTrue(HobZoneLevels.accepts(zone, 14))
        assertFalse(HobZoneLevels.accepts(zone, 15))
        assertFalse(HobZoneLevels.accepts(zone, -1))
        assertFalse(HobZoneLevels.accepts(HobZone(), 1))
    }

    @Test
    fun theCommandNamesTheZonesReportedLevel() {
        assertEquals("hobZone1/heatingQualitativeLevel", HobZoneLevels.command(1, 5).commandId)
        // The hob's state skips hobZone6: zone 6 is reported as hobZone7.
        assertEquals("hobZone7/heatingQualitativeLevel", HobZoneLevels.command(6, 2).commandId)
        assertEquals(2, HobZoneLevels.command(6, 2).commandValue)
    }
}
