/*
 * An event that asks to cancel an appliance's start timer, its stop timer, or both, and carries a
 * progress handler. Equality, hashing and the string form are written by hand over all four
 * fields, so equal events always hash alike.
 */
package app.appliance32

import app.events.Event
import app.settings.actions.SettingChangeHandler

public class CancelTimer(
    public val applianceId: String,
    public val shouldCancelStart: Boolean,
    public val shouldCancelStop: Boolean,
    public val progress: SettingChangeHandler,
) : Event() {
    /**
     * The progress handler takes part in equality, so two requests that differ only in their
     * handler are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CancelTimer) {
            return false
        }

        if (applianceId != other.applianceId) {
            return false
        }

        if (shouldCancelStart != other.shouldCancelStart) {
            return false
        }

        if (shouldCancelStop != other.shouldCancelStop) {
            return false
        }

        if (progress != other.progress) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = applianceId.hashCode()
        // Each field folds in with the factor 31; for example, an id hash of 7 with
        // shouldCancelStart true gives 31 * 7 + true.hashCode().
        result = 31 * result + shouldCancelStart.hashCode()
        result = 31 * result + shouldCancelStop.hashCode()
        result = 31 * result + progress.hashCode()
        return result
    }

    override fun toString(): String {
        return "CancelTimer(" +
            "applianceId=" + applianceId + ", " +
            "shouldCancelStart=" + shouldCancelStart + ", " +
            "shouldCancelStop=" + shouldCancelStop + ", " +
            "progress=" + progress + ")"
    }
}
