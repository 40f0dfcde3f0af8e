/*
 * An event that asks to reset an appliance's filter lifetime and carries a progress callback.
 * Equality and hashing cover both fields.
 */
package app.appliance32

import app.events.Event

public class ResetFilterLifetime(
    public val applianceId: String,
    public val progress: Function1<Any, Any>,
) : Event() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ResetFilterLifetime) {
            return false
        }

        if (applianceId != other.applianceId) {
            return false
        }

        // The callback is compared with its own equals, so the same id with a different callback
        // object gives unequal events.
        if (progress != other.progress) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = applianceId.hashCode()
        result = 31 * result + progress.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResetFilterLifetime(" +
            "applianceId=" + applianceId + ", " +
            "progress=" + progress + ")"
    }
}
