/*
 * Event that reports a change to the wake-to-clean and power-off flags for one appliance, with
 * optional favourites and a progress mapper. Its equality, hashing and text form are written out
 * by hand over every property.
 */
package app.appliance32

import app.events.Event
import app.payments.ops.ProgramStateMapper

class UpdateWakeToClean(
    val applianceId: String,
    val wakeToClean: Boolean,
    val powerOff: Boolean,
    val favorites: List<Parameter>?,
    val progress: ProgramStateMapper,
) : Event() {
    /**
     * The property is not a constructor parameter, so every instance gets this no-op callback.
     */
    val selectFavorite: (Boolean) -> Unit = {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateWakeToClean) return false
        if (applianceId != other.applianceId) return false
        if (wakeToClean != other.wakeToClean) return false
        if (powerOff != other.powerOff) return false
        if (favorites != other.favorites) return false
        // Because the callback is part of equality, two events with the same data are equal only
        // if their callback objects compare equal.
        if (selectFavorite != other.selectFavorite) return false
        if (progress != other.progress) return false
        return true
    }

    override fun hashCode(): Int {
        var result = applianceId.hashCode()
        // Each property is folded in with a multiplier of 31, in the same order used by equals.
        result = result * 31 + wakeToClean.hashCode()
        result = result * 31 + powerOff.hashCode()
        // A null favourites list contributes 0 to the hash.
        result = result * 31 + (favorites?.hashCode() ?: 0)
        result = result * 31 + selectFavorite.hashCode()
        result = result * 31 + progress.hashCode()
        return result
    }

    override fun toString(): String =
        "UpdateWakeToClean(applianceId=$applianceId, wakeToClean=$wakeToClean, powerOff=$powerOff, favorites=$favorites, selectFavorite=$selectFavorite, progress=$progress)"
}
