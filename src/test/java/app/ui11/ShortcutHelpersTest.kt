/*
 * Feeds component maps to the ShortcutHelpers checks, keyed by each option key's descriptor key
 * with a bare Any() as every value.
 */
package app.ui11

import componentvalue.OptionKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which appliances show cycle memories or shortcut programs, from the components they report. */
class ShortcutHelpersTest {

    private fun components(vararg keys: OptionKey): Map<String, Any> = keys.associate { it.descriptor().key to Any() }

    @Test
    fun aSingleCycleMemoryCountsOnlyWithoutTheOtherTwo() {
        assertTrue(ShortcutHelpers.hasCycleMemoryComponents(components(OptionKey.CycleMemory1)))
        // Memory 1 alone counts, adding memory 3 turns the answer false, and memory 2 alone is not
        // enough.
        assertFalse(ShortcutHelpers.hasCycleMemoryComponents(components(OptionKey.CycleMemory1, OptionKey.CycleMemory3)))
        assertFalse(ShortcutHelpers.hasCycleMemoryComponents(components(OptionKey.CycleMemory2)))
    }

    @Test
    fun aShortcutProgramListNeedsItsCommandToo() {
        // Either key alone is not enough; the list and its command must both be present.
        assertFalse(ShortcutHelpers.hasShortcutProgramList(components(OptionKey.ShortcutProgramList)))
        assertFalse(ShortcutHelpers.hasShortcutProgramList(components(OptionKey.ShortcutProgramListCommand)))
        val both = components(OptionKey.ShortcutProgramList, OptionKey.ShortcutProgramListCommand)
        assertTrue(ShortcutHelpers.hasShortcutProgramList(both))
        // With the shortcut list, cycle memories are shown even when all three are reported.
        assertTrue(ShortcutHelpers.hasCycleMemoryComponents(both + components(OptionKey.CycleMemory1, OptionKey.CycleMemory2, OptionKey.CycleMemory3)))
        // With both keys, shortcut programs are reported as supported.
        assertEquals(true, ShortcutHelpers.supportsShortcutPrograms(both))
    }
}
