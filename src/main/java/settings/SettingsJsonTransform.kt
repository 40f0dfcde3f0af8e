package settings

import org.json.JSONObject
import time.CurrentTimeProvider

/** Builds [Settings] from their JSON form. */
interface SettingsJsonTransform {
    fun buildFromJson(currentTimeProvider: CurrentTimeProvider, json: JSONObject): Settings
}
