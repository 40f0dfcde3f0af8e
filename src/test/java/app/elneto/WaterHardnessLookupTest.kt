package app.elneto

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The settings screen's lookup of a stored hardness level by its constant name. */
class WaterHardnessLookupTest {

    @Test
    fun findsALevelByItsExactConstantNameOnly() {
        assertEquals(WaterHardness.SOFT, WaterHardnessLookup.fromName("SOFT"))
        assertEquals(WaterHardness.STEP_10, WaterHardnessLookup.fromName("STEP_10"))
        // The appliance's key for SOFT, a lower-case name and an unknown name give no level.
        assertNull(WaterHardnessLookup.fromName("STEP_1"))
        assertNull(WaterHardnessLookup.fromName("soft"))
        assertNull(WaterHardnessLookup.fromName("VERY_HARD"))
    }
}
