/*
 * Checks that the type's own resolve trims the id and ignores case, that PureA9 is the same object
 * as WellbeingA9, and how the purifier and vacuum group checks classify types.
 */
package app.appliance.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ApplianceTypeTest {
    @Test
    fun purifierCodesResolveAndGroup() {
        assertEquals(ApplianceType.WellbeingA9, ApplianceType.resolve(" purea9 "))
        assertSame(ApplianceType.WellbeingA9, ApplianceType.PureA9)
        assertEquals(ApplianceType.WellbeingPureI9, ApplianceType.resolve("PUREI9"))
        assertEquals(ApplianceType.Unsupported, ApplianceType.resolve(null))

        assertTrue(ApplianceType.WellbeingA5.isAspenPurifier())
        assertTrue(ApplianceType.WellbeingA7.isWellbeingA5A7())
        // A9 belongs to the Himalaya group and not to the Aspen one, while A5 is in the Aspen
        // group.
        assertFalse(ApplianceType.WellbeingA9.isAspenPurifier())
        assertTrue(ApplianceType.WellbeingA9.isHimalayaPurifier())
        assertTrue(ApplianceType.WellbeingA9.isAirPurifier())
        assertTrue(ApplianceType.WellbeingPureI9.isRobotVacuum())
    }
}
