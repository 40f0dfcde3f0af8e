/*
 * Checks LockState's three ways of reading a text and its three predicates. The readers differ in
 * case handling and in the fallback they return.
 */
package appliance.state

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The remote-control state an appliance reports, and what each state allows. */
class LockStateTest {

    @Test
    fun reportedTextsMapToTheirStateAndAnythingElseToNone() {
        assertEquals(LockState.TEMPORARY_LOCKED, LockState.parse("TEMPORARY_LOCKED"))
        // getRemoteControl accepts lowercase text, so it ignores case.
        assertEquals(LockState.ENABLED, LockState.getRemoteControl("enabled"))
        // Unknown or empty text gives None rather than an exception.
        assertEquals(LockState.None, LockState.fromValue("LOCKED"))
        assertEquals(LockState.None, LockState.fromValue(""))
    }

    @Test
    fun disabledAndNotSafetyRelevantCountAsLockedAndOnlyEnabledAsEnabled() {
        assertTrue(LockState.DISABLED.isLocked())
        // isLocked is true for DISABLED and NOT_SAFETY_RELEVANT_ENABLED but false for
        // TEMPORARY_LOCKED, despite that name.
        assertTrue(LockState.NOT_SAFETY_RELEVANT_ENABLED.isLocked())
        assertFalse(LockState.TEMPORARY_LOCKED.isLocked())
        assertFalse(LockState.ENABLED.isLocked())
        assertTrue(LockState.ENABLED.isEnabled())
        assertFalse(LockState.NOT_SAFETY_RELEVANT_ENABLED.isEnabled())
        assertTrue(LockState.DISABLED.isDisabled())
        // None is not disabled, so a state that couldn't be read does not count as DISABLED.
        assertFalse(LockState.None.isDisabled())
    }
}
