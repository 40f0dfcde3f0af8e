/*
 * Checks that the toggle lookup treats only the exact, case-sensitive name ENABLED as enabled.
 */
package app.appliance.config

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Whether an appliance's reported toggle value reads as enabled. */
class EnabledToggleLookupTest {

    @Test
    fun onlyTheExactEnabledNameCountsAsEnabled() {
        assertTrue(EnabledToggleLookup.isToggleEnabled("ENABLED"))
        assertFalse(EnabledToggleLookup.isToggleEnabled("DISABLED"))
    }

    @Test
    fun unknownOrDifferentlyWrittenValuesCountAsDisabled() {
        // Lowercase, empty and other on-like values all read as disabled rather than failing.
        assertFalse(EnabledToggleLookup.isToggleEnabled("enabled"))
        assertFalse(EnabledToggleLookup.isToggleEnabled(""))
        assertFalse(EnabledToggleLookup.isToggleEnabled("ON"))
    }
}
