package app.ui10

import app.coldstorage.TemperatureSetting
import app.connectivity2.ResourceStrings

/**
 * Helpers the Java presets of the cold storage call by class (the default members of
 * [TemperatureSetting] in their compiled form).
 */
object ComposeHelpers {
    /** The label of [setting]: its title in the user's language. */
    @JvmStatic
    fun resolveLabel(setting: TemperatureSetting): String = ResourceStrings.string(setting.title)
}
