/*
 * Checks looking up an option key by item id and the string check for economy modes.
 */
package componentvalue

import ids.ItemId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The option lookup by id and the economy-mode check. */
class EconomyModesTest {

    @Test
    fun findsAnOptionByItsIdAndFallsBackToNone() {
        // The id "economyNight" maps to the EconomyNight key.
        assertEquals(OptionKey.EconomyNight, OptionKey.fromId(ItemId("economyNight")))
        // An unknown id falls back to None rather than throwing.
        assertEquals(OptionKey.None, OptionKey.fromId(ItemId("no-such-option")))
    }

    @Test
    fun onlyTheThreeEconomyIdsAreEconomyModes() {
        assertTrue(isEconomyMode("economyEco"))
        assertTrue(isEconomyMode("economyNight"))
        assertTrue(isEconomyMode("economyQuick"))
        // The bare "economy" prefix is not an economy mode, so the check goes by whole ids and not
        // by prefix.
        assertFalse(isEconomyMode("economy"))
        // The empty string is not an economy mode either.
        assertFalse(isEconomyMode(""))
    }
}
