/*
 * Checks findByLevel, which maps a level path string to a DataSource section.
 */
package componentvalue

import org.junit.Assert.assertEquals
import org.junit.Test

/** A component's path names its section: the section itself or any path below it; else Root. */
class LogicalComponentLevelResolverTest {

    @Test
    fun aPathBelowASectionBelongsToThatSection() {
        // A bare section name and a path under it after a slash both resolve to that section.
        assertEquals(DataSource.UserSelections, findByLevel("userSelections"))
        assertEquals(DataSource.CycleMemory2, findByLevel("cycleMemory2/programName"))
        assertEquals(DataSource.NetworkInterface, findByLevel("networkInterface/linkQualityIndicator"))
    }

    @Test
    fun aPathThatOnlySharesAPrefixOrNamesNoSectionIsRoot() {
        // "userSelectionsExtra" only starts with a section name, so it is not counted as below
        // that section.
        assertEquals(DataSource.Root, findByLevel("userSelectionsExtra/spin"))
        // "cycleMemory" names no section, and being a prefix of "cycleMemory2" does not count.
        assertEquals(DataSource.Root, findByLevel("cycleMemory"))
        assertEquals(DataSource.Root, findByLevel("applianceState"))
        // An empty path resolves to Root.
        assertEquals(DataSource.Root, findByLevel(""))
    }
}
