/*
 * Event that reports a UV light on/off change for one appliance, with optional favourites and a
 * progress mapper. Its equality, hashing and text form are written out by hand over every
 * property.
 */
package app.appliance32

import app.events.Event
import app.payments.ops.ProgramStateMapper
import wellbeing.OnOffSetting

class UpdateUVLight(
    val applianceId: String,
    val uvLight: OnOffSetting,
    val favorites: List<Parameter>?,
    val progress: ProgramStateMapper,
) : Event() {
    /**
     * The property is not a constructor parameter, so every instance gets this no-op callback.
     */
    val selectFavorite: (Boolean) -> Unit = {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateUVLight) return false
        if (applianceId != other.applianceId) return false
        if (uvLight != other.uvLight) return false
        if (favorites != other.favorites) return false
        // Because the callback is part of equality, two events with the same data are equal only
        // if their callback objects compare equal.
        if (selectFavorite != other.selectFavorite) return false
        if (progress != other.progress) return false
        return true
    }

    override fun hashCode(): Int {
        var result = applianceId.hashCode()
        result = result * 31 + uvLight.hashCode()
        // A null favourites list contributes 0 to the hash.
        result = result * 31 + (favorites?.hashCode() ?: 0)
        result = result * 31 + selectFavorite.hashCode()
        result = result * 31 + progress.hashCode()
        return result
    }

    override fun toString(): String =
        "UpdateUVLight(applianceId=$applianceId, uvLight=$uvLight, favorites=$favorites, selectFavorite=$selectFavorite, progress=$progress)"
}
