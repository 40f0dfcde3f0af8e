package settingsdefault

import org.json.JSONObject
import settings.Settings
import settings.SettingsJsonTransform
import time.CurrentTimeProvider

/**
 * The settings of an unknown version: the defaults, held for an hour. [kind] is the transform's
 * kind as its maker gives it.
 */
class DefaultSettingsJsonTransform(val kind: Int) : SettingsJsonTransform {
    override fun buildFromJson(currentTimeProvider: CurrentTimeProvider, json: JSONObject): Settings {
        val cacheDuration = 3600
        return Settings(currentTimeProvider.getCurrentTimeMillis() + cacheDuration * 1000L, cacheDuration, 0)
    }
}
