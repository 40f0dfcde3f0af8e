/*
 * UI event pairing a nullable routine with an enabled flag, with hand-written equals, hashCode and
 * toString that compare both fields by value.
 */
package app.routine

import app.automation.Routine
import app.events.Event as UiEvent

public class SetEnabledRoutine(public val modifiedRoutine: Routine?, public val setEnabled: Boolean) : UiEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SetEnabledRoutine) {
            return false
        }
        if (setEnabled != other.setEnabled) {
            return false
        }
        return modifiedRoutine == other.modifiedRoutine
    }

    override fun hashCode(): Int {
        // Both fields feed the hash, so equal objects hash alike. A null routine counts as 0, so
        // true with a null routine gives 1231 * 31 = 38161.
        return setEnabled.hashCode() * 31 + (modifiedRoutine?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "SetEnabledRoutine(setEnabled=$setEnabled, modifiedRoutine=$modifiedRoutine)"
    }
}
