package app.home.event

import app.appliance.settings.SettingItem
import app.favorite.Favorite

/**
 * Brings favorites into one form for comparing their settings: the settings sorted by their name,
 * so two favorites holding the same settings in another order compare equal.
 */
object FavoriteNormalizer {

    /** [favorite] with its settings sorted by setting name (entries that are no settings keep their place after them). */
    fun normalize(favorite: Favorite): Favorite =
        favorite.copy(applianceSettings = favorite.applianceSettings.sortedBy { (it as? SettingItem)?.settingName ?: "\uffff" })

    /**
     * Whether [expected] and [actual] hold the same settings: as many of them, each with the same
     * name and selected value at the same place (other entries must be equal).
     */
    fun sameSettings(expected: List<*>, actual: List<*>): Boolean {
        if (expected.size != actual.size) return false
        return expected.zip(actual).all { (a, b) ->
            if (a is SettingItem && b is SettingItem) {
                a.settingName == b.settingName && a.selectionValue == b.selectionValue
            } else {
                a == b
            }
        }
    }
}
