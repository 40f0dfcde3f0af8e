package settingsv3

import org.json.JSONObject
import settings.Settings
import settings.SettingsJsonTransform
import time.CurrentTimeProvider

/**
 * The settings of version 3: held for "cache_duration" seconds (an hour when absent), expiring at
 * "expires_at" when the JSON gives it. [kind] is the transform's kind as its maker gives it.
 */
class SettingsV3JsonTransform(val kind: Int) : SettingsJsonTransform {
    override fun buildFromJson(currentTimeProvider: CurrentTimeProvider, json: JSONObject): Settings {
        val cacheDuration = json.optInt("cache_duration", 3600)
        val expiresAt = if (json.has("expires_at")) json.getLong("expires_at")
        else currentTimeProvider.getCurrentTimeMillis() + cacheDuration * 1000L
        return Settings(expiresAt, cacheDuration, json.optInt("settings_version", 3))
    }
}
