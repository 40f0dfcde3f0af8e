/*
 * An event that carries a target humidity for one appliance along with a progress state object.
 * Equality, hashing and the string form are written by hand over all three fields.
 */
package app.appliance32

import app.events.Event
import app.payments.ops.ProgramStateMapper as SettingsState

public class SetTargetHumidity(
    public val applianceId: String,
    public val targetHumidity: Int,
    public val progress: SettingsState,
) : Event() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is SetTargetHumidity) {
            return false
        }

        if (applianceId != other.applianceId) {
            return false
        }

        // The humidity is compared as an exact Int, and its range is not checked here.
        if (targetHumidity != other.targetHumidity) {
            return false
        }

        if (progress != other.progress) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = applianceId.hashCode()
        // The Int adds its own value to the hash; an id hash of 10 with a humidity of 45 gives 355
        // before the progress hash is folded in.
        result = 31 * result + targetHumidity
        result = 31 * result + progress.hashCode()
        return result
    }

    override fun toString(): String {
        return "SetTargetHumidity(" +
            "applianceId=" + applianceId + ", " +
            "targetHumidity=" + targetHumidity + ", " +
            "progress=" + progress + ")"
    }
}
