/*
 * Checks the name lookups of the robot state enums. Placement.from and Stretch.from trim, ignore
 * case and fall back to NotSet, ApplianceMode.findByName returns null for an unknown name, and
 * MopRoute.available lists SShape before YShape.
 */
package cleaning

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import wellbeing.ApplianceMode

class RobotStateParsingTest {

    @Test
    fun reportedNamesMatchIgnoringCaseAndUnknownGivesNotSet() {
        assertEquals(Placement.Downloading, Placement.from(" downloading "))
        assertEquals(Placement.NotSet, Placement.from("flashing"))
        assertEquals(Placement.NotSet, Placement.from(null))
        assertEquals(Stretch.FullyCharged, Stretch.from("FULLYCHARGED"))
    }

    @Test
    fun applianceModeIsNullWhenNotKnown() {
        assertEquals(ApplianceMode.StandbyTimeout, ApplianceMode.findByName("standbytimeout"))
        // Unlike Placement and Stretch, there is no NotSet fallback here: an unknown name is null.
        assertNull(ApplianceMode.findByName("cleaning"))
        assertEquals(listOf(MopRoute.SShape, MopRoute.YShape), MopRoute.available())
    }
}
