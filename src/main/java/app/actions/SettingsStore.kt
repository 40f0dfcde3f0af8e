package app.actions

import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager

/**
 * The app's feature switches by their remote key: a key that names a [FeatureFlag] answers as that
 * flag; a key the app does not know is off.
 */
class SettingsStore(private val toggles: FeatureToggleManager) {
    fun isEnabled(key: String): Boolean =
        FeatureFlag.values().firstOrNull { it.featureName == key }?.let { toggles.isEnabled(it) } ?: false
}
